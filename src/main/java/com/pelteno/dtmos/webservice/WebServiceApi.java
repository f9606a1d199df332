package com.pelteno.dtmos.webservice;

import a.a.a.h;
import a.a.a.j;

import a.a.b.a_2;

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

    public static h uploadTrainRecord(String serial){
        h resObj = null;
        try {
            serial = DesCipher.encrypt(serial);

            String methodName = "uploadMoreTrainRecordForAndroid";
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("trainRecord", serial);
            Log.d("me", commonServiceWsdl);
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            if(envelope!=null) {
                Log.d("me", "访问webservice=" + methodName);
                envelope.b = soapObject;
                envelope.p = true;
                envelope.a(soapObject);
                ht.a(serviceNamespace + methodName, envelope);
                resObj = (h) envelope.a_3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 提交学员编号、序列号和密码 */
    public static h loginWithSerial(String methodName, String serialCode,String studentName) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("stuId", AppConfig.timeText);
            soapObject.b("serial", serialCode);
            soapObject.b("strpwd", studentName);
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 分页查询，每页10条 */
    public static h queryPagedData(String methodName,int currentPage,String dateTime) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("currentPage", currentPage);
            soapObject.b("pageSize", 10);
            soapObject.b("order",dateTime);

            Log.d("weik",dateTime+"");
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 按参数名数组与参数值数组调用 */
    public static h invokeWithParamArrays(String methodName, String[] key,String[] values) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            for (int i = 0; i <key.length ; i++) {
                soapObject.b(key[i], values[i]);
            }
            a_2 ht = new a_2(commonServiceWsdl);
            ht.d = true;
            j envelope = new j(110);
            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
            Log.d("me", "访问webservice=" + resObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 参数名为空时不传参数 */
    public static h invokeWithOptionalParam(String methodName, String identifyNum3,String stuId) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            if (!"".equals(identifyNum3)) {
                soapObject.b(identifyNum3, stuId);
            }
            Log.d("me", commonServiceWsdl);
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            if(envelope!=null) {
                Log.d("me", "访问webservice=" + methodName);
                envelope.b = soapObject;
                envelope.p = true;
                envelope.a(soapObject);
                ht.a(serviceNamespace + methodName, envelope);
                resObj = (h) envelope.a_3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 按身份证号查询 */
    public static h queryByIdentifyNum(String methodName, String classNo) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("identifyNum", classNo);

            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 按学员编号查询 */
    public static h queryStudentById(String methodName, String classNo) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("stuId", classNo);

            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 提交应用版本与数据库版本 */
    public static h checkAppVersion(String methodName, String classNo, int bdType) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("appVersion", classNo);
            soapObject.b("dbVersion", bdType);

            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }


    /** 分页查询，每页10条 */
    public static h queryPagedList(String methodName, int currentPage, String dateTime) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("currentPage", currentPage);
            soapObject.b("pageSize", 10);
            soapObject.b("order",dateTime);

            Log.d("weik",dateTime+"");
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 按学员编号查询 */
    public static h getStudentInfo(String methodName, String classNo) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("stuId", classNo);

            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 按学员编号查询 */
    public static h queryStudentData(String methodName, String classNo) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("stuId", classNo);

            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 提交建议，超过250个字符时截断 */
    public static h submitSuggestion(String methodName, String classNo) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("suggest", classNo.length()>250? classNo.substring(0,250):classNo);
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 教练评价 */
    public static h submitCoachEvaluation(String methodName, String classNo, String bdType,String cl,String fw) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("coachId", classNo);
            soapObject.b("stuId", bdType);
            soapObject.b("qualitys", cl);
            soapObject.b("services", fw);
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 驾校评价 */
    public static h submitSchoolEvaluation(String methodName, String classNo, String bdType,String cl,String fw, String zb) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("schoolId", classNo);
            soapObject.b("stuId", bdType);
            soapObject.b("qualitys", cl);
            soapObject.b("services", fw);
            soapObject.b("trains", zb);

            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }

    /** 提交学员登记信息 */

    public static h registerStudent(String methodName, String classNo, String bdType, String type, String name, String jj1, String jj2, String identifyNum3,String identifyNum) {
        h resObj = null;
        try {
            h soapObject = new h("http://impl.service.ws.vendor.example", methodName);
            soapObject.b("name", classNo);
            soapObject.b("sex", bdType);
            soapObject.b("identifyNum", type);
            soapObject.b("birthday", name);
            soapObject.b("siCarType", jj1);
            soapObject.b("address", jj2);
            soapObject.b("phone", identifyNum3);
            soapObject.b("school", identifyNum);
            a_2 ht = new a_2(commonServiceWsdl,30*1000);
            ht.d = true;
            j envelope = new j(110);
            Log.d("me", "访问webservice=" + methodName);

            envelope.b = soapObject;
            envelope.p = true;
            envelope.a(soapObject);
            ht.a(serviceNamespace + methodName, envelope);
            resObj = (h) envelope.a_3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resObj;
    }
}
