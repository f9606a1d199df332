package com.pelteno.dtmos.webservice;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;

import org.ksoap2.transport.HttpTransportSE;

import android.util.Log;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.DesCipher;

public class WebServiceApi {
    private static String serviceNamespace = "http://impl.service.ws.vendor.example/";
    public static String siteBaseUrl = "https://region.drivetrain.example";
    public static String projectBaseUrl = siteBaseUrl+"/xmjp";
    public static String publicBaseUrl = siteBaseUrl+"/xmpublic";
    public static String commonServiceWsdl = "https://www.drivetrain.example/androidwebservice/services/CommonService?wsdl";

    /** 加密并上传培训记录 */

    public static SoapObject uploadTrainRecord(String serial){
        SoapObject resObj = null;
        try {
            serial = DesCipher.encrypt(serial);

            String methodName = "uploadMoreTrainRecordForAndroid";
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("trainRecord", serial);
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


    /** 提交学员编号、序列号和密码 */
    public static SoapObject loginWithSerial(String methodName, String serialCode,String studentName) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("stuId", AppConfig.timeText);
            soapObject.addProperty("serial", serialCode);
            soapObject.addProperty("strpwd", studentName);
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


    /** 按参数名数组与参数值数组调用 */
    public static SoapObject invokeWithParamArrays(String methodName, String[] key,String[] values) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            for (int i = 0; i <key.length ; i++) {
                soapObject.addProperty(key[i], values[i]);
            }
            HttpTransportSE ht = new HttpTransportSE(commonServiceWsdl);
            ht.debug = true;
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(110);
            envelope.bodyOut = soapObject;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(soapObject);
            ht.call(serviceNamespace + methodName, envelope);
            resObj = (SoapObject) envelope.bodyIn;
            Log.d("me", "访问webservice=" + resObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 参数名为空时不传参数 */
    public static SoapObject invokeWithOptionalParam(String methodName, String identifyNum3,String stuId) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            if (!"".equals(identifyNum3)) {
                soapObject.addProperty(identifyNum3, stuId);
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
    public static SoapObject queryByIdentifyNum(String methodName, String classNo) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("identifyNum", classNo);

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
    public static SoapObject queryStudentById(String methodName, String classNo) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("stuId", classNo);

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
    public static SoapObject checkAppVersion(String methodName, String classNo, int bdType) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("appVersion", classNo);
            soapObject.addProperty("dbVersion", bdType);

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
    public static SoapObject getStudentInfo(String methodName, String classNo) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("stuId", classNo);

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
    public static SoapObject queryStudentData(String methodName, String classNo) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("stuId", classNo);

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
    public static SoapObject submitSuggestion(String methodName, String classNo) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("suggest", classNo.length()>250? classNo.substring(0,250):classNo);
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
    public static SoapObject submitCoachEvaluation(String methodName, String classNo, String bdType,String cl,String fw) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("coachId", classNo);
            soapObject.addProperty("stuId", bdType);
            soapObject.addProperty("qualitys", cl);
            soapObject.addProperty("services", fw);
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
    public static SoapObject submitSchoolEvaluation(String methodName, String classNo, String bdType,String cl,String fw, String zb) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("schoolId", classNo);
            soapObject.addProperty("stuId", bdType);
            soapObject.addProperty("qualitys", cl);
            soapObject.addProperty("services", fw);
            soapObject.addProperty("trains", zb);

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

    public static SoapObject registerStudent(String methodName, String classNo, String bdType, String type, String name, String jj1, String jj2, String identifyNum3,String identifyNum) {
        SoapObject resObj = null;
        try {
            SoapObject soapObject = new SoapObject("http://impl.service.ws.vendor.example", methodName);
            soapObject.addProperty("name", classNo);
            soapObject.addProperty("sex", bdType);
            soapObject.addProperty("identifyNum", type);
            soapObject.addProperty("birthday", name);
            soapObject.addProperty("siCarType", jj1);
            soapObject.addProperty("address", jj2);
            soapObject.addProperty("phone", identifyNum3);
            soapObject.addProperty("school", identifyNum);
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
}
