package com.pelteno.dtmos.webservice;

import a.a.a.h;
import a.a.a.j;
import a.a.b.a_2;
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
    public static h queryByIntId(String method, int id) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);
            args.b("id", id);


            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryById(String method, Integer id) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);
            args.b("id", id);


            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h updateTask(String method, Integer taskId, String title,
                                           String content, Integer timeId, Integer num, String isPay,
                                           String tel,String isOpen,String taskTime,
                                           String km) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("id",taskId);
            args.b("title",title);
            args.b("content",content);
            args.b("timeId",timeId);
            args.b("num",num);
            args.b("isPay",isPay);
            args.b("tel",tel);
            args.b("isOpen",isOpen);
            args.b("taskTime",taskTime);
            args.b("km",km);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h updateReservation(String method, Integer userId, String status ,String user , String userName,
                                               String userTel,Integer timeId,String reserveTime,String sternation) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("taskId", userId);
            args.b("user", status);
            args.b("userType", user);
            args.b("userName", userName);
            args.b("userTel", userTel);
            args.b("timeId", timeId);
            args.b("reserveTime", reserveTime);
            args.b("status", sternation);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryByIdCard(String method, String user) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName","jxglpt");
            args.b("key",key);
            args.b("sfzhm",user);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);
            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryUserStatus(String method, String user , String sternation) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("user", user);
            args.b("status", sternation);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            h call =  (h) webCall.a_3;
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
    public static h queryUserPage(String method, String user, String isPage,Integer pageSize, Integer currentPage) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("user", user);
            args.b("isPage", isPage);
            args.b("pageSize", pageSize);
            args.b("currentPage", currentPage);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryCarPage(String method, String className, String isPage, Integer pageSize, Integer currentPage,String carNum) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName", "jxglpt");
            args.b("key", key);

            args.b("jxbh", className);
            args.b("isPage", isPage);
            args.b("pageSize", pageSize);
            args.b("currentPage", currentPage);
            args.b("carNum", carNum);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryByTimeRange(String method, String userId, String sternation, String status) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("startTime", userId);
            args.b("endTime", sternation);
            args.b("crUser", status);
            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h addTrainingRecord(String method, String user, String title,
                                               String content, Integer timeId, Integer num,
                                               String state, String isPay, String type,String tel,
                                               String isOpen,String taskTime,
                                               String userName, String isTrain,String km) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", "jxglpt");
            args.b("key", key);

            args.b("user",user);
            args.b("title",title);
            args.b("content",content);
            args.b("timeId",timeId);
            args.b("num",num);
            args.b("state",state);
            args.b("isPay",isPay);
            args.b("type",type);
            args.b("tel",tel);
            args.b("isOpen",isOpen);
            args.b("taskTime",taskTime);
            args.b("userName",userName);
            args.b("isTrain",isTrain);
            args.b("km",km);
            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryTaskPage(String method, String userId, String sternation, String status,
                                             String createTime, Integer crUser, Integer Km) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("taskTime", userId);
            args.b("userName", sternation);
            args.b("status", status);
            args.b("isPage", createTime);
            args.b("pageSize", crUser);
            args.b("currentPage", Km);
            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static    h addScoreRecord(String method, String id, String className,
                                               String code, String Km, Integer scoreTime,
                                             String userName, String score, String sternation) {
        j webCall = null;
        h call = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName", "jxglpt");
            args.b("key", key);
            args.b("jxbh", id);
            args.b("sfzmhm", className);
            args.b("userName", code);
            args.b("km", Km);
            args.b("score", scoreTime);
            args.b("startDate", userName);
            args.b("endDate", score);
            args.b("source", sternation);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            call =  (h) webCall.a_3;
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
    public static h queryUserTimePage(String method, String sessionId, String user, String isOpen, String Km,
                                                          String isPage, Integer pageSize,Integer currentPage) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("user", sessionId);
            args.b("startTime", user);
            args.b("endTime", isOpen);
            args.b("km", Km);
            args.b("isPage", isPage);
            args.b("pageSize", pageSize);
            args.b("currentPage", currentPage);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);

            h call =  (h) webCall.a_3;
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
    public static h queryAccountTasks(String method, String user, String limitTime, String sternation,
                                              String status, String fromUser,
                                              String isPage,Integer pageSize,Integer currentPage) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName",serviceName);
            args.b("key",key);

            args.b("taskTime",user);
            args.b("account",limitTime);
            args.b("isOpen",sternation);
            args.b("isPay",status);
            args.b("isTrain",fromUser);
            args.b("isPage",isPage);
            args.b("pageSize",pageSize);
            args.b("currentPage",currentPage);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h submitEvaluation(String method, String skuser, String userName, String userType, String stuId, String score,
                                             String content,String planId) {
        j webCall = null;
        h call = null;
        try {
            Integer planIds = Integer.valueOf(planId);
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName",serviceName);
            args.b("key",key);

            args.b("user",skuser);
            args.b("userName",userName);
            args.b("userType",userType);
            args.b("stuId",stuId);
            args.b("score",score);
            args.b("content",content);
            args.b("planId",planIds);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            call =  (h) webCall.a_3;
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
    public static h sendMessage(String method, String title, String content, String source,
                                              String tel, String type, String user,String fromUser,String fromUserName) {
        j webCall = null;
        h call = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName",serviceName);
            args.b("key",key);

            args.b("title",title);
            args.b("content",content);
            args.b("source",source);
            args.b("tel",tel);
            args.b("type",type);
            args.b("user",user);
            args.b("fromUser",fromUser);
            args.b("fromUserName",fromUserName);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            call =  (h) webCall.a_3;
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
    public static h loginWithPassword(String method, String[] user, String[] sternation) {
        j webCall = null;
        try{
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            String pwd = AppUtils.md5(sternation[1]);
            args.b("serviceName","jxglpt");
            args.b("key",key);
            args.b("sfzhm",sternation[0]);
            args.b("pwd",pwd);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryRecordById(String method, Integer id) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("id", id);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryIdCardRecord(String method, String user) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("sfzhm", user);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryByUserType(String method, String sessionId, String s) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("userName",sessionId);
            args.b("type",s);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    public static h queryUserList(String method, String user, String type,Integer pageSize,Integer currentPage) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("user",user);
            args.b("isPage",type);
            args.b("pageSize",pageSize);
            args.b("currentPage",currentPage);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    public static h verifyUserPassword(String method, String sessionId, String pwd, String type) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName",serviceName);
            args.b("key",key);

            args.b("userName",sessionId);
            args.b("pwd",pwd);
            args.b("type",type);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            h call =  (h) webCall.a_3;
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
    public static    h queryTimeSourcePage(String method, String className, String sessionId, String user, String endTime, String isPage,Integer km,Integer sternation) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName","jxglpt");
            args.b("key",key);

            args.b("jxbh",className);
            args.b("startTime",sessionId);
            args.b("endTime",user);
            args.b("source",endTime);
            args.b("isPage",isPage);
            args.b("pageSize",km);
            args.b("currentPage",sternation);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    public static h queryRecordPage(String method, String jxbhCondition, String jlbhCondition,
                                             String startTimeCondition, String endTimeCondition,
                                             String kmCondition, String isPage,
                                             Integer pageSizeCondition, Integer currentPageCondition) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName","jxglpt");
            args.b("key",key);

            args.b("jxbh",jxbhCondition);
            args.b("jlbh",jlbhCondition);
            args.b("startTime",startTimeCondition);
            args.b("endTime",endTimeCondition);
            args.b("km",kmCondition);
            args.b("isPage",isPage);
            args.b("pageSize",pageSizeCondition);
            args.b("currentPage",currentPageCondition);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }


    public static h verifyIdCardPassword(String method, String[] user, String[] sternation) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            String pwd = AppUtils.md5(sternation[1]);
            args.b("serviceName", "jxglpt");
            args.b("key", key);

            args.b("sfzhm", sternation[0]);
            args.b("pwd", pwd);


            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryByUserName(String method, String user) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("userName",user);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h verifyRandCode(String method, String user, String type) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName",serviceName);
            args.b("key",key);

            args.b("userName",user);
            args.b("randCode",type);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            h call =  (h) webCall.a_3;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }

    public static h queryCarNumPage(String method, String user, String type, Integer user1, Integer type1) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName",  "jxglpt");
            args.b("key",key);

            args.b("carNum",user);
            args.b("isPage",type);
            args.b("pageSize",user1);
            args.b("currentPage",type1);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h saveAppImei(String method, String user, String type, String className) {
        Log.d("wsclient", "saveAppImei");
        j webCall = null;
        h call = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("userName", user);
            args.b("imei", type);
            args.b("type", className);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            call =  (h) webCall.a_3;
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
    public static h queryChargePage(String method, String user, String className,String type, String type2,
                                             String type1,  Integer user1, Integer type3) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName", "jxglpt");
            args.b("key", key);

            args.b("jxbh", user);
            args.b("chargeType", className);
            args.b("startTime", type);
            args.b("endTime", type2);
            args.b("isPage", type1);
            args.b("pageSize", user1);
            args.b("currentPage", type3);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);
            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryUserInfo(String method, String user) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("user", user);
            args.b("userName", user);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            h call =  (h) webCall.a_3;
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
    public static h updateUserTel(String method, String user, String userId) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("userName", user);
            args.b("tel", userId);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryJxbhPage(String method, String user, String className, Integer state, Integer type) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName", "jxglpt");
            args.b("key", key);
            args.b("jxbh",user);
            args.b("isPage",className);
            args.b("pageSize",state);
            args.b("currentPage",type);
            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h updateReserveStatus(String method, String user, String type,String user1) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);
            args.b("reserveId",user);
            args.b("status",type);
            args.b("reason", user1);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            h call =  (h) webCall.a_3;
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
    public static h queryByJxbh(String method, String user) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName",  "jxglpt");
            args.b("key",key);
            args.b("jxbh",user);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);


            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h updateTaskStatus(String method, String user, String type) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5(appKey);
            args.b("serviceName", serviceName);
            args.b("key", key);

            args.b("taskId",user);
            args.b("status",type);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            h call =  (h) webCall.a_3;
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
    public static h queryJxbhListPage(String method, String user, String className, Integer state, Integer type) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName", "jxglpt");
            args.b("key", key);
            args.b("jxbh",user);
            args.b("isPage",className);
            args.b("pageSize",state);
            args.b("currentPage",type);
            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();
            h call =  (h) webCall.a_3;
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
    public static h queryJxbhRecord(String method, String user) {
        j webCall = null;
        try {
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.b("serviceName",  "jxglpt");
            args.b("key",key);
            args.b("jxbh",user);
            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);
            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();

            h call =  (h) webCall.a_3;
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
    public static h loginByCode(String method, String user, String sternation) {
        j webCall = null;
        try{
            h args = new h(String.format("%s", "http://impl.service.core.vendor.example"), method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            String pwd = AppUtils.md5(sternation);
            args.b("serviceName","jxglpt");
            args.b("key",key);
            args.b("loginCode",user);
            args.b("pwd",pwd);

            a_2 httpTransport = new a_2(serviceUrl);
            httpTransport.d = true;
            webCall = new j(110);
            webCall.b = args;
            webCall.a(args);

            String functionName = namespace + method;
            httpTransport.a(functionName, webCall);
            webCall.a();

            h call =  (h) webCall.a_3;
            Log.d("me","访问webservice="+call);
            return call;
        }catch (Exception e) {
            Log.d("wsclient", e.toString());
            e.printStackTrace();
        }
        return null;
    }
}
