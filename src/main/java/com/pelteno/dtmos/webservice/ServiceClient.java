package com.pelteno.dtmos.webservice;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import com.pelteno.dtmos.util.AppUtils;

import android.util.Log;

public class ServiceClient {

    public static String serviceUrl = "https://training-service.example/jxglptwebservice/services/CommonService?wsdl";//服务地址

    private static String namespace = "http://impl.service.core.vendor.example/";

    private static String serviceName = "jxglpt";
    private static String appKey = "YOUR_APP_KEY";

    /**
     * 根据id查询
     * @param method 调用的方法名
     * @param id
     * @return 服务返回结果，失败时为null
     */
    public static SoapObject queryByIntId(String method, int id) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);
            args.addProperty("id", id);


            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据id查询
     * @param method 调用的方法名
     * @param id
     * @return 服务返回结果，失败时为null
     */
    public static SoapObject queryById(String method, Integer id) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);
            args.addProperty("id", id);


            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 更新任务
     * @param taskId 任务编号(id)
     * @param title 任务标题
     * @param content 任务内容
     * @param timeId 时间段编号
     * @param num 任务数
     * @param isPay 是否收费
     * @param tel 手机号码
     * @param isOpen 是否开放
     * @param taskTime  任务日期
     * @param km   科目
     * @return
     */
    public static SoapObject updateTask(String method, Integer taskId, String title,
                                           String content, Integer timeId, Integer num, String isPay,
                                           String tel,String isOpen,String taskTime,
                                           String km) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("id",taskId);
            args.addProperty("title",title);
            args.addProperty("content",content);
            args.addProperty("timeId",timeId);
            args.addProperty("num",num);
            args.addProperty("isPay",isPay);
            args.addProperty("tel",tel);
            args.addProperty("isOpen",isOpen);
            args.addProperty("taskTime",taskTime);
            args.addProperty("km",km);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 提交预约信息
     * @param userId 任务编号(taskId)
     * @param status 用户标识(user)
     * @param user 用户类型(userType)
     * @param userName 用户姓名
     * @param userTel 用户电话
     * @param timeId 时间段编号
     * @param reserveTime 预约时间
     * @param sternation 状态(status)
     * @return
     */
    public static SoapObject updateReservation(String method, Integer userId, String status ,String user , String userName,
                                               String userTel,Integer timeId,String reserveTime,String sternation) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("taskId", userId);
            args.addProperty("user", status);
            args.addProperty("userType", user);
            args.addProperty("userName", userName);
            args.addProperty("userTel", userTel);
            args.addProperty("timeId", timeId);
            args.addProperty("reserveTime", reserveTime);
            args.addProperty("status", sternation);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据身份证号码查询
     * @param user 身份证号码(sfzhm)
     * @return
     */
    public static SoapObject queryByIdCard(String method, String user) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);
            args.addProperty("sfzhm",user);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);
            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 根据用户标识和状态查询
     * @param user 用户标识
     * @param sternation 状态(status)
     * @return
     */
    public static SoapObject queryUserStatus(String method, String user , String sternation) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", user);
            args.addProperty("status", sternation);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }




    /**
     *
     * @param user            用户标识
     * @param isPage          是否翻页
     * @param pageSize        一页多少数据
     * @param currentPage     当前页码
     * @return
     */
    public static SoapObject queryUserPage(String method, String user, String isPage,Integer pageSize, Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", user);
            args.addProperty("isPage", isPage);
            args.addProperty("pageSize", pageSize);
            args.addProperty("currentPage", currentPage);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @param className       jxbh
     * @param isPage          是否翻页
     * @param pageSize        一页多少数据
     * @param currentPage     当前页码
     * @param carNum          车号
     * @return
     */
    public static SoapObject queryCarPage(String method, String className, String isPage, Integer pageSize, Integer currentPage,String carNum) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            args.addProperty("jxbh", className);
            args.addProperty("isPage", isPage);
            args.addProperty("pageSize", pageSize);
            args.addProperty("currentPage", currentPage);
            args.addProperty("carNum", carNum);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @param userId          起始时间(startTime)
     * @param sternation      结束时间(endTime)
     * @param status          创建用户(crUser)
     * @return
     */
    public static SoapObject queryByTimeRange(String method, String userId, String sternation, String status) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("startTime", userId);
            args.addProperty("endTime", sternation);
            args.addProperty("crUser", status);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 发布培训任务
     * @param user 用户标识
     * @param title 任务标题
     * @param content 任务内容
     * @param timeId 时间段编号
     * @param num 任务数
     * @param state 状态
     * @param isPay 是否收费
     * @param type 类型
     * @param tel 手机号码
     * @param isOpen 是否开放
     * @param taskTime  任务日期
     * @param userName  发布任务用户的姓名
     * @param isTrain 是否冠名
     * @param km   科目
     * @return
     */
    public static SoapObject addTrainingRecord(String method, String user, String title,
                                               String content, Integer timeId, Integer num,
                                               String state, String isPay, String type,String tel,
                                               String isOpen,String taskTime,
                                               String userName, String isTrain,String km) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            args.addProperty("user",user);
            args.addProperty("title",title);
            args.addProperty("content",content);
            args.addProperty("timeId",timeId);
            args.addProperty("num",num);
            args.addProperty("state",state);
            args.addProperty("isPay",isPay);
            args.addProperty("type",type);
            args.addProperty("tel",tel);
            args.addProperty("isOpen",isOpen);
            args.addProperty("taskTime",taskTime);
            args.addProperty("userName",userName);
            args.addProperty("isTrain",isTrain);
            args.addProperty("km",km);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @param userId          任务日期(taskTime)
     * @param sternation      用户姓名(userName)
     * @param status          状态
     * @param createTime      是否翻页(isPage)
     * @param crUser          一页多少数据(pageSize)
     * @param Km              当前页码(currentPage)
     * @return
     */
    public static SoapObject queryTaskPage(String method, String userId, String sternation, String status,
                                             String createTime, Integer crUser, Integer Km) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("taskTime", userId);
            args.addProperty("userName", sternation);
            args.addProperty("status", status);
            args.addProperty("isPage", createTime);
            args.addProperty("pageSize", crUser);
            args.addProperty("currentPage", Km);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /*
    查询分数
    @param id            jxbh
    @param className     身份证号码(sfzmhm)
    @param code          学员姓名(userName)
    @param Km            科目
    @param scoreTime     分数(score)
    @param userName      起始日期(startDate)
    @param score         结束日期(endDate)
    @param sternation    来源(source)
     */
    public static    SoapObject addScoreRecord(String method, String id, String className,
                                               String code, String Km, Integer scoreTime,
                                             String userName, String score, String sternation) {
        SoapSerializationEnvelope webCall = null;
        SoapObject call = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);
            args.addProperty("jxbh", id);
            args.addProperty("sfzmhm", className);
            args.addProperty("userName", code);
            args.addProperty("km", Km);
            args.addProperty("score", scoreTime);
            args.addProperty("startDate", userName);
            args.addProperty("endDate", score);
            args.addProperty("source", sternation);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }



    /**
     *
     * @param sessionId      用户标识(user)
     * @param user           起始时间(startTime)
     * @param isOpen         结束时间(endTime)
     * @param Km             科目
     * @param isPage         是否翻页
     * @param pageSize       一页多少数据
     * @param currentPage    当前页码
     * @return
     */
    public static SoapObject queryUserTimePage(String method, String sessionId, String user, String isOpen, String Km,
                                                          String isPage, Integer pageSize,Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", sessionId);
            args.addProperty("startTime", user);
            args.addProperty("endTime", isOpen);
            args.addProperty("km", Km);
            args.addProperty("isPage", isPage);
            args.addProperty("pageSize", pageSize);
            args.addProperty("currentPage", currentPage);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询任务的接口
     * @param user            任务日期(taskTime)
     * @param limitTime       账号(account)
     * @param sternation      是否开放(isOpen)
     * @param status          是否收费(isPay)
     * @param fromUser        是否冠名(isTrain)
     * @param isPage          是否翻页
     * @param pageSize        一页多少数据
     * @param currentPage     当前页码
     * @return
     */
    public static SoapObject queryAccountTasks(String method, String user, String limitTime, String sternation,
                                              String status, String fromUser,
                                              String isPage,Integer pageSize,Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("taskTime",user);
            args.addProperty("account",limitTime);
            args.addProperty("isOpen",sternation);
            args.addProperty("isPay",status);
            args.addProperty("isTrain",fromUser);
            args.addProperty("isPage",isPage);
            args.addProperty("pageSize",pageSize);
            args.addProperty("currentPage",currentPage);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }



    /**
     * 评价接口
     * @param skuser          用户标识(user)
     * @param userName        用户姓名
     * @param userType        用户类型
     * @param stuId           学员编号
     * @param score           评价的分数
     * @param content         评价内容
     * @param planId          预约编号ID，须为数字
     * @return
     */
    public static SoapObject submitEvaluation(String method, String skuser, String userName, String userType, String stuId, String score,
                                             String content,String planId) {
        SoapSerializationEnvelope webCall = null;
        SoapObject call = null;
        try {
            Integer planIds = Integer.valueOf(planId);
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("user",skuser);
            args.addProperty("userName",userName);
            args.addProperty("userType",userType);
            args.addProperty("stuId",stuId);
            args.addProperty("score",score);
            args.addProperty("content",content);
            args.addProperty("planId",planIds);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 消息发布接口
     * @param title            发布标题
     * @param content          发布内容
     * @param source           消息来源
     * @param tel              电话号码
     * @param type             类型
     * @param user             接收用户标识
     * @param fromUser         发布用户标识
     * @param fromUserName     发布用户姓名
     * @return
     */
    public static SoapObject sendMessage(String method, String title, String content, String source,
                                              String tel, String type, String user,String fromUser,String fromUserName) {
        SoapSerializationEnvelope webCall = null;
        SoapObject call = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("title",title);
            args.addProperty("content",content);
            args.addProperty("source",source);
            args.addProperty("tel",tel);
            args.addProperty("type",type);
            args.addProperty("user",user);
            args.addProperty("fromUser",fromUser);
            args.addProperty("fromUserName",fromUserName);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  用户登陆
     * @param user            未使用
     * @param sternation      第一个是 身份证号，第二个是 密码
     * @return
     */
    public static SoapObject loginWithPassword(String method, String[] user, String[] sternation) {
        SoapSerializationEnvelope webCall = null;
        try{
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            String pwd = AppUtils.md5(sternation[1]);
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);
            args.addProperty("sfzhm",sternation[0]);
            args.addProperty("pwd",pwd);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据id查询记录
     * @param id
     * @return
     */
    public static SoapObject queryRecordById(String method, Integer id) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("id", id);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @param user 身份证号码(sfzhm)
     * @return
     */
    public static SoapObject queryIdCardRecord(String method, String user) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("sfzhm", user);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据用户名和类型查询用户
     * @param sessionId      用户名(userName)
     * @param s              类型(type)
     * @return
     */
    public static SoapObject queryByUserType(String method, String sessionId, String s) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("userName",sessionId);
            args.addProperty("type",s);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    public static SoapObject queryUserList(String method, String user, String type,Integer pageSize,Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user",user);
            args.addProperty("isPage",type);
            args.addProperty("pageSize",pageSize);
            args.addProperty("currentPage",currentPage);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    public static SoapObject verifyUserPassword(String method, String sessionId, String pwd, String type) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("userName",sessionId);
            args.addProperty("pwd",pwd);
            args.addProperty("type",type);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }



    /**
     *查询信息接口
     * @param className              jxbh
     * @param sessionId              起始时间(startTime)
     * @param user                   结束时间(endTime)
     * @param endTime                来源(source)
     * @param isPage                 是否翻页
     * @param km                     一页多少数据(pageSize)
     * @param sternation             当前页码(currentPage)
     * @return
     */
    public static    SoapObject queryTimeSourcePage(String method, String className, String sessionId, String user, String endTime, String isPage,Integer km,Integer sternation) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);

            args.addProperty("jxbh",className);
            args.addProperty("startTime",sessionId);
            args.addProperty("endTime",user);
            args.addProperty("source",endTime);
            args.addProperty("isPage",isPage);
            args.addProperty("pageSize",km);
            args.addProperty("currentPage",sternation);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    public static SoapObject queryRecordPage(String method, String jxbhCondition, String jlbhCondition,
                                             String startTimeCondition, String endTimeCondition,
                                             String kmCondition, String isPage,
                                             Integer pageSizeCondition, Integer currentPageCondition) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);

            args.addProperty("jxbh",jxbhCondition);
            args.addProperty("jlbh",jlbhCondition);
            args.addProperty("startTime",startTimeCondition);
            args.addProperty("endTime",endTimeCondition);
            args.addProperty("km",kmCondition);
            args.addProperty("isPage",isPage);
            args.addProperty("pageSize",pageSizeCondition);
            args.addProperty("currentPage",currentPageCondition);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    public static SoapObject verifyIdCardPassword(String method, String[] user, String[] sternation) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            String pwd = AppUtils.md5(sternation[1]);
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            args.addProperty("sfzhm", sternation[0]);
            args.addProperty("pwd", pwd);


            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * @param user 用户名(userName)
     * @return
     */
    public static SoapObject queryByUserName(String method, String user) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("userName",user);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @param user 用户名(userName)
     * @param type 验证码(randCode)
     * @return
     */
    public static SoapObject verifyRandCode(String method, String user, String type) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("userName",user);
            args.addProperty("randCode",type);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    public static SoapObject queryCarNumPage(String method, String user, String type, Integer user1, Integer type1) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName",  "jxglpt");
            args.addProperty("key",key);

            args.addProperty("carNum",user);
            args.addProperty("isPage",type);
            args.addProperty("pageSize",user1);
            args.addProperty("currentPage",type1);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("wsclient","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 保存手机imei接口
     * @param user      用户名(userName)
     * @param type      imei
     * @param className 类型(type)
     * @return
     */
    public static SoapObject saveAppImei(String method, String user, String type, String className) {
        Log.d("wsclient", "saveAppImei");
        SoapSerializationEnvelope webCall = null;
        SoapObject call = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("userName", user);
            args.addProperty("imei", type);
            args.addProperty("type", className);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 查询流水信息
     * @param user       jxbh
     * @param className  chargeType
     * @param type       起始时间(startTime)
     * @param type2      结束时间(endTime)
     * @param type1      是否翻页(isPage)
     * @param user1      一页多少数据(pageSize)
     * @param type3      当前页码(currentPage)
     * @return
     */
    public static SoapObject queryChargePage(String method, String user, String className,String type, String type2,
                                             String type1,  Integer user1, Integer type3) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            args.addProperty("jxbh", user);
            args.addProperty("chargeType", className);
            args.addProperty("startTime", type);
            args.addProperty("endTime", type2);
            args.addProperty("isPage", type1);
            args.addProperty("pageSize", user1);
            args.addProperty("currentPage", type3);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);
            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据用户标识查询用户资料
     * @param user 同时作为 user 和 userName 发送
     * @return
     */
    public static SoapObject queryUserInfo(String method, String user) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", user);
            args.addProperty("userName", user);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新手机号接口
     * @param user    用户名(userName)
     * @param userId  手机号(tel)
     * @return
     */
    public static SoapObject updateUserTel(String method, String user, String userId) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("userName", user);
            args.addProperty("tel", userId);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按 jxbh 分页查询
     * @param user           jxbh
     * @param className      是否翻页(isPage)
     * @param state          一页多少数据(pageSize)
     * @param type           当前页码(currentPage)
     * @return
     */
    public static SoapObject queryJxbhPage(String method, String user, String className, Integer state, Integer type) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);
            args.addProperty("jxbh",user);
            args.addProperty("isPage",className);
            args.addProperty("pageSize",state);
            args.addProperty("currentPage",type);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }  catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @param user   预约编号(reserveId)
     * @param type   状态(status)
     * @param user1  原因(reason)
     * @return
     */
    public static SoapObject updateReserveStatus(String method, String user, String type,String user1) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);
            args.addProperty("reserveId",user);
            args.addProperty("status",type);
            args.addProperty("reason", user1);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *
     * @param user  jxbh
     * @return
     */
    public static SoapObject queryByJxbh(String method, String user) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName",  "jxglpt");
            args.addProperty("key",key);
            args.addProperty("jxbh",user);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 更新任务状态
     * @param user  任务编号(taskId)
     * @param type  状态(status)
     * @return
     */
    public static SoapObject updateTaskStatus(String method, String user, String type) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("taskId",user);
            args.addProperty("status",type);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按 jxbh 分页查询
     * @param user           jxbh
     * @param className      是否翻页(isPage)
     * @param state          一页多少数据(pageSize)
     * @param type           当前页码(currentPage)
     * @return
     */
    public static SoapObject queryJxbhListPage(String method, String user, String className, Integer state, Integer type) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);
            args.addProperty("jxbh",user);
            args.addProperty("isPage",className);
            args.addProperty("pageSize",state);
            args.addProperty("currentPage",type);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    /**
     *
     * @param user jxbh
     * @return
     */
    public static SoapObject queryJxbhRecord(String method, String user) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName",  "jxglpt");
            args.addProperty("key",key);
            args.addProperty("jxbh",user);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);
            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();

            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }   catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    /**
     *  用户登陆
     * @param user            登录代码(loginCode)
     * @param sternation      密码
     * @return
     */
    public static SoapObject loginByCode(String method, String user, String sternation) {
        SoapSerializationEnvelope webCall = null;
        try{
            SoapObject args = new SoapObject(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            String pwd = AppUtils.md5(sternation);
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);
            args.addProperty("loginCode",user);
            args.addProperty("pwd",pwd);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();

            SoapObject call =  (SoapObject) webCall.bodyIn;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }
}
