/*
 * Wraps each server operation in a static method that builds a SOAP request, posts it to the
 * single endpoint in commonServiceWsdl and returns the parsed reply body. Every method runs the
 * same steps: create a SoapObject named after the operation, add named properties, build a
 * transport, place the request in an envelope, call with a SOAPAction formed from serviceNamespace
 * plus the method name, then read envelope.bodyIn. The only shared state is the static URL fields
 * and AppConfig.studentId. Any exception is printed and becomes a null return, so callers must
 * check for null. The call blocks until a reply arrives or the timeout passes, so on Android it
 * has to run off the main thread, where network access throws and would also end in null.
 */
package com.pelteno.dtmos.webservice;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import org.ksoap2.transport.HttpTransportSE;

import android.util.Log;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.DesCipher;

public class WebServiceApi {
    /**
     * Prefixed to each method name to form the SOAPAction of every call; the SoapObject namespace
     * is a separate literal repeated in each method, so changing this field does not change that
     * one.
     */
    private static String serviceNamespace = "http://impl.service.ws.vendor.example/";
    /**
     * Public and mutable, but projectBaseUrl and publicBaseUrl are computed from it once when the
     * class initializes, so reassigning it later leaves those two unchanged.
     */
    public static String siteBaseUrl = "https://region.drivetrain.example";
    public static String projectBaseUrl = siteBaseUrl+"/xmjp";
    public static String publicBaseUrl = siteBaseUrl+"/xmpublic";
    /**
     * Endpoint for every request in this class; it is not built from siteBaseUrl, so moving to
     * another site means changing both.
     */
    public static String commonServiceWsdl = "https://www.drivetrain.example/androidwebservice/services/CommonService?wsdl";

    /** 加密并上传培训记录 */

    public static SoapObject uploadTrainRecord(String serial){
        // Stays null unless the call completes and the reply body casts to SoapObject; every
        // method here returns this same null on any failure.
        SoapObject resObj = null;
        try {
            // The serial is replaced by DesCipher.encrypt's output before anything is sent; if
            // encryption throws, no request is made and null is returned.
            serial = DesCipher.encrypt(serial);

            String methodName = "uploadMoreTrainRecordForAndroid";
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("trainRecord", serial);
            Log.d("me", commonServiceWsdl);
            // The timeout is in milliseconds: 30*1000 gives 30000, so a stalled connection fails
            // after 30 seconds and lands in the catch below.
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            // debug makes the transport keep the raw request and response text, which is dropped
            // along with ht when the method returns.
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            if(envelope!=null) {
                Log.d("me", "访问webservice=" + methodName);
                // Both bodyOut and setOutputSoapObject set the outgoing body; the request is
                // whatever soapObject holds when call runs.
                envelope.bodyOut = soapObject;
                // dotNet is set on every request in this class, so all operations serialize their
                // properties the same way.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(soapObject);
                // Blocks until the reply is parsed or the timeout passes; the SOAPAction is
                // serviceNamespace followed directly by methodName, here ending in
                // uploadMoreTrainRecordForAndroid.
                ht.call(serviceNamespace + methodName, envelope);
                // If bodyIn holds anything other than a SoapObject, the cast throws
                // ClassCastException and the catch turns it into a null return.
                resObj = (SoapObject) envelope.bodyIn;
            }
        } catch (Exception e) {
            // Exceptions are only printed, never rethrown, so the caller gets null without knowing
            // whether encryption, the network or the cast failed.
            e.printStackTrace();
        }
        return resObj;
    }


    /** 提交学员编号、序列号和密码 */
    public static SoapObject loginWithSerial(String methodName, String serialCode,String password) {
        SoapObject resObj = null;
        try {
            // methodName comes from the caller and serves both as the element name and as the
            // SOAPAction suffix, so the two always match.
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // stuId is read from the shared static AppConfig.studentId at call time, so it must be
            // set before this method runs; serial and strpwd come from the arguments.
            soapObject.addProperty("stuId", AppConfig.studentId);
            soapObject.addProperty("serial", serialCode);
            soapObject.addProperty("strpwd", password);
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 分页查询，每页10条 */
    public static SoapObject queryPagedData(String methodName,int currentPage,String dateTime) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // currentPage goes out as an int and pageSize is fixed at 10, so currentPage 3 asks
            // for page 3 with ten rows per page, numbered as the server numbers pages.
            soapObject.addProperty("currentPage", currentPage);
            soapObject.addProperty("pageSize", 10);
            // The dateTime argument travels under the property name order; a null dateTime is
            // still added.
            soapObject.addProperty("order",dateTime);

            // Concatenating with an empty string lets a null dateTime log as the text null instead
            // of throwing.
            Log.d("weik",dateTime+"");
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 按参数名数组与参数值数组调用 */
    public static SoapObject invokeWithParamArrays(String methodName, String[] key,String[] values) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Pairs key[i] with values[i] by index, so keys {a,b} with values {1,2} add a=1 then
            // b=2; a shorter values array throws out of bounds and ends in null, a longer one has
            // its extras ignored, and a null key array also ends in null.
            for (int i = 0; i <key.length ; i++) {
                soapObject.addProperty(key[i], values[i]);
            }
            // No timeout argument is passed here, so unlike the other methods this transport uses
            // HttpTransportSE's default.
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
            // Logs the reply object itself, after the call, rather than the method name.
            Log.d("me", "访问webservice=" + resObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 参数名为空时不传参数 */
    public static SoapObject invokeWithOptionalParam(String methodName, String paramName,String paramValue) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Only the empty string skips the property, so ("op", "", "x") sends op with no
            // parameters; a null paramName is not equal to "" and is still passed to addProperty.
            if (!"".equals(paramName)) {
                soapObject.addProperty(paramName, paramValue);
            }
            Log.d("me", commonServiceWsdl);
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            if(envelope!=null) {
                Log.d("me", "访问webservice=" + methodName);
                envelope.bodyOut = soapObject;
                envelope.dotNet = true;
                envelope.setOutputSoapObject(soapObject);
                ht.call(serviceNamespace + methodName, envelope);
                resObj = (SoapObject) envelope.bodyIn;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 按身份证号查询 */
    public static SoapObject queryByIdentifyNum(String methodName, String identifyNum) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // The caller's identifyNum is sent unchanged under the same property name; a null
            // argument is still added.
            soapObject.addProperty("identifyNum", identifyNum);

            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 按学员编号查询 */
    public static SoapObject queryStudentById(String methodName, String stuId) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Unlike loginWithSerial, stuId comes from the argument here, not from
            // AppConfig.studentId.
            soapObject.addProperty("stuId", stuId);

            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 提交应用版本与数据库版本 */
    public static SoapObject checkAppVersion(String methodName, String appVersion, int dbVersion) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("appVersion", appVersion);
            // dbVersion is an int, so it is added as an integer property while appVersion stays a
            // string.
            soapObject.addProperty("dbVersion", dbVersion);

            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 分页查询，每页10条 */
    public static SoapObject queryPagedList(String methodName, int currentPage, String dateTime) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Builds the same request as queryPagedData, with the same property names, fixed
            // pageSize 10 and dateTime sent as order; the two differ only in their Java names.
            soapObject.addProperty("currentPage", currentPage);
            soapObject.addProperty("pageSize", 10);
            soapObject.addProperty("order",dateTime);

            Log.d("weik",dateTime+"");
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 按学员编号查询 */
    public static SoapObject getStudentInfo(String methodName, String stuId) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Same request shape as queryStudentById; which server operation runs depends only on
            // methodName.
            soapObject.addProperty("stuId", stuId);

            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 按学员编号查询 */
    public static SoapObject queryStudentData(String methodName, String stuId) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Third method with this exact request shape; changing the stuId property here does
            // not affect getStudentInfo or queryStudentById.
            soapObject.addProperty("stuId", stuId);

            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 提交建议，超过250个字符时截断 */
    public static SoapObject submitSuggestion(String methodName, String suggestion) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Truncates at 250 chars, so a 300-char suggestion sends indexes 0 to 249 and shorter
            // text passes unchanged; length counts UTF-16 units, so a surrogate pair at indexes
            // 249 and 250 is split, and a null suggestion throws here, sending nothing and
            // returning null.
            soapObject.addProperty("suggest", suggestion.length()>250? suggestion.substring(0,250):suggestion);
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 教练评价 */
    public static SoapObject submitCoachEvaluation(String methodName, String coachId, String stuId,String quality,String service) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("coachId", coachId);
            soapObject.addProperty("stuId", stuId);
            // The property names qualitys and services, not the Java parameter names, are what
            // goes on the wire.
            soapObject.addProperty("qualitys", quality);
            soapObject.addProperty("services", service);
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 驾校评价 */
    public static SoapObject submitSchoolEvaluation(String methodName, String schoolId, String stuId,String quality,String service, String train) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            // Differs from the coach evaluation by sending schoolId in place of coachId and adding
            // trains as a third score beside qualitys and services.
            soapObject.addProperty("schoolId", schoolId);
            soapObject.addProperty("stuId", stuId);
            soapObject.addProperty("qualitys", quality);
            soapObject.addProperty("services", service);
            soapObject.addProperty("trains", train);

            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 提交学员登记信息 */

    public static SoapObject registerStudent(String methodName, String name, String sex, String identifyNum, String birthday, String carType, String address, String phone,String school) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("name", name);
            soapObject.addProperty("sex", sex);
            soapObject.addProperty("identifyNum", identifyNum);
            soapObject.addProperty("birthday", birthday);
            // carType is sent as siCarType; properties are added in parameter order, which is the
            // order they appear in the request body.
            soapObject.addProperty("siCarType", carType);
            soapObject.addProperty("address", address);
            soapObject.addProperty("phone", phone);
            soapObject.addProperty("school", school);
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl,30*1000);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            // A reply that is not a SoapObject ends in null here just as in every other method.
            resObj = (SoapObject) envelope.bodyIn;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }
}
