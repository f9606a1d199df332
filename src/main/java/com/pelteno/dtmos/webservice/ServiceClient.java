/*
 * Wraps each operation of one SOAP web service in a static method that builds a request, posts it
 * over HTTP and returns the parsed reply. Every method follows the same path. It creates a
 * SoapObject named after the operation the caller passes in, adds serviceName and the key produced
 * by AppUtils.md5, then appends its own named arguments in a fixed order. It wraps them in a SOAP
 * 1.1 envelope and posts to serviceUrl with a SOAPAction of namespace plus the operation name. The
 * static configuration fields are the only shared state; each call builds its own transport and
 * envelope. Any exception, including a SOAP Fault reply, a network error or bad input, is logged
 * and turned into a null return, and every call blocks on network I/O.
 */
package com.pelteno.dtmos.webservice;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import com.pelteno.dtmos.util.AppUtils;

import android.util.Log;

/**
 * Holds only static calls and static configuration, with no per-call fields. On the client side no
 * method needs another to have run first, and callers must treat a null result as failure, since
 * no exception ever leaves these methods.
 */
public class ServiceClient {

    /**
     * Endpoint every method posts to. It is public and not final, so other code can repoint it.
     * Each call reads it when its HttpTransportSE is constructed, so a change affects only
     * requests started afterwards. The ?wsdl suffix is part of the address actually posted to.
     */
    public static String serviceUrl = "https://training-service.example/jxglptwebservice/services/CommonService?wsdl";//服务地址

    private static String namespace = "http://impl.service.core.vendor.example/";

    /**
     * Sent as the serviceName property by the methods that read this field. Several methods send
     * the literal jxglpt instead, so changing this value does not reach them.
     */
    private static String serviceName = "jxglpt";
    /**
     * Never sent as is; only its AppUtils.md5 digest goes out, as the key property. Methods that
     * hash the literal YOUR_APP_KEY rather than this field keep sending the same digest even if
     * this field is changed.
     */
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
            // The request element is named after the operation passed in. One wrapper can
            // therefore drive any server operation whose inputs are exactly serviceName, key and
            // id, and the caller chooses which.
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // The digest is recomputed on every call. Because it depends only on appKey, it is the
            // same for every request while the field is unchanged.
            String key = AppUtils.md5(appKey);
            // ksoap2 writes child elements in the order they are added, so serviceName and key
            // always precede the operation's own arguments in the body.
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);
            // The primitive int is autoboxed to Integer here, so this variant can never send a
            // null id, unlike queryById.
            args.addProperty("id", id);


            // A new transport is created for every request, so concurrent calls never share one.
            // Setting debug makes ksoap2 keep the raw request and response XML in requestDump and
            // responseDump.
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            // 110 is ksoap2's SoapEnvelope.VER11 value, so the request is written as a SOAP 1.1
            // envelope.
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            // Blocking HTTP POST of the serialized envelope. It fills webCall.bodyIn with the
            // parsed reply, or throws on connection or parse errors, which the catch turns into
            // null.
            httpTransport.call(functionName, webCall);

            // The return value is not used. The call matters because it throws the server's
            // SoapFault when bodyIn holds one, so a Fault reply ends in the catch and a null
            // result instead of reaching the cast below.
            webCall.getResponse();
            // bodyIn is the parsed first child of the SOAP body, the response element whose
            // properties callers read.
            SoapObject call =  (SoapObject) webCall.bodyIn;
            // The whole response object's string form is written to logcat under tag me on every
            // success.
            Log.d("me","访问webservice="+call);
            return call;
        } catch (Exception e) {
            // Every failure reduces to this log line, a stack trace and the null below: timeout,
            // unknown host, parse error, SoapFault, ClassCastException or bad arguments.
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
            // Apart from the boxed id parameter, this request matches queryByIntId property for
            // property.
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);
            // id is an Integer here and may be null. It is added exactly as given, with no check
            // before the request is sent.
            args.addProperty("id", id);


            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            // Turns a SoapFault reply into an exception before the cast, so the caller sees null
            // for a Fault as well as for a network failure.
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
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5(appKey);
            // The same two leading properties as every other method. The task fields below follow
            // them in the body in exactly this order.
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            // taskId travels under the property name id here, whereas updateReservation and
            // updateTaskStatus send a task number as taskId. The server sees only the name written
            // in this line.
            args.addProperty("id",taskId);
            args.addProperty("title",title);
            args.addProperty("content",content);
            args.addProperty("timeId",timeId);
            args.addProperty("num",num);
            args.addProperty("isPay",isPay);
            args.addProperty("tel",tel);
            args.addProperty("isOpen",isOpen);
            args.addProperty("taskTime",taskTime);
            // All ten task properties are added unconditionally, including any the caller passes
            // as null. This method never omits a field, so a partial update depends entirely on
            // the values supplied.
            args.addProperty("km",km);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            // Sends the update and waits for the reply on the calling thread.
            httpTransport.call(functionName, webCall);

            // Raises a SoapFault reply as an exception so the update's failure becomes a null
            // return rather than a partially read response.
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
     * @param taskId 任务编号
     * @param user 用户标识
     * @param userType 用户类型
     * @param userName 用户姓名
     * @param userTel 用户电话
     * @param timeId 时间段编号
     * @param reserveTime 预约时间
     * @param status 状态
     * @return
     */
    public static SoapObject updateReservation(String method, Integer taskId, String user ,String userType , String userName,
                                               String userTel,Integer timeId,String reserveTime,String status) {
        SoapSerializationEnvelope webCall = null;
        try {
            // Same request skeleton as the other methods. Only the operation name and the eight
            // reservation properties below differ.
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            // Here the task number is sent as taskId. Both Integer arguments, taskId and timeId,
            // are boxed values the caller may leave null, and both are forwarded without checks.
            args.addProperty("taskId", taskId);
            args.addProperty("user", user);
            args.addProperty("userType", userType);
            args.addProperty("userName", userName);
            args.addProperty("userTel", userTel);
            args.addProperty("timeId", timeId);
            // reserveTime and status are plain strings, forwarded as given; no date parsing or
            // status validation happens on the client.
            args.addProperty("reserveTime", reserveTime);
            args.addProperty("status", status);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            // A SoapFault reply for the reservation surfaces here as an exception and ends as
            // null.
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
     * @param sfzhm 身份证号码
     * @return
     */
    public static SoapObject queryByIdCard(String method, String sfzhm) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Hashes the literal rather than appKey and sends the literal jxglpt rather than
            // serviceName. This request keeps those values even if the static fields are changed.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);
            // Sent under the name sfzhm, the same as in queryIdCardRecord. The two build identical
            // requests apart from where key and serviceName come from.
            args.addProperty("sfzhm",sfzhm);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);
            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            webCall.getResponse();
            // No success log is written in this method; only a failure reaches logcat.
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
     * @param status 状态
     * @return
     */
    public static SoapObject queryUserStatus(String method, String user , String status) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields here, so this request follows any
            // change to appKey or serviceName.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", user);
            // user and status are the only operation arguments, both strings passed through
            // unchanged.
            args.addProperty("status", status);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            // getResponse is not called after this. A Fault reply is therefore not raised as
            // SoapFault; instead the cast below fails with ClassCastException, because SoapFault
            // is not a SoapObject, and the catch still returns null.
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
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields in this paging query.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", user);
            // isPage is a String flag, while pageSize and currentPage are boxed Integers sent
            // exactly as supplied. With pageSize 10 and currentPage 3 the body carries 10 and 3;
            // this method neither validates nor adjusts them, and null values are added as they
            // are.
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

            // A Fault reply from the paged query is raised here and becomes null.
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
     * @param jxbh
     * @param isPage          是否翻页
     * @param pageSize        一页多少数据
     * @param currentPage     当前页码
     * @param carNum          车号
     * @return
     */
    public static SoapObject queryCarPage(String method, String jxbh, String isPage, Integer pageSize, Integer currentPage,String carNum) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key source and literal jxglpt service name, so this call ignores changes to
            // appKey and serviceName.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            args.addProperty("jxbh", jxbh);
            args.addProperty("isPage", isPage);
            args.addProperty("pageSize", pageSize);
            args.addProperty("currentPage", currentPage);
            // carNum is appended after the paging fields, so its element follows currentPage in
            // the request body.
            args.addProperty("carNum", carNum);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            // Converts a SoapFault reply into an exception before the cast.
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
     * @param startTime       起始时间
     * @param endTime         结束时间
     * @param crUser          创建用户
     * @return
     */
    public static SoapObject queryByTimeRange(String method, String startTime, String endTime, String crUser) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            // startTime and endTime are strings passed through as supplied. No parsing, ordering
            // check or format conversion happens here, so a range whose end precedes its start
            // reaches the server unchanged.
            args.addProperty("startTime", startTime);
            args.addProperty("endTime", endTime);
            args.addProperty("crUser", crUser);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);

            // Raises a Fault reply so the caller gets null rather than a SoapFault cast failure.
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
    public static SoapObject publishTrainingTask(String method, String user, String title,
                                               String content, Integer timeId, Integer num,
                                               String state, String isPay, String type,String tel,
                                               String isOpen,String taskTime,
                                               String userName, String isTrain,String km) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Mixed sources: the key comes from appKey but serviceName is the literal jxglpt, so
            // only a change to appKey affects this request.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            // Fourteen task properties follow. Compared with updateTask this request adds user,
            // state, type, userName and isTrain and carries no id property.
            args.addProperty("user",user);
            args.addProperty("title",title);
            args.addProperty("content",content);
            // timeId and num are the only boxed Integer arguments here; every other task field is
            // a String.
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
            // Posts the new task and blocks until the server replies or the transport throws.
            httpTransport.call(functionName, webCall);

            // A Fault reply for the new task becomes an exception here and a null return.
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
     * @param taskTime        任务日期
     * @param userName        用户姓名
     * @param status          状态
     * @param isPage          是否翻页
     * @param pageSize        一页多少数据
     * @param currentPage     当前页码
     * @return
     */
    public static SoapObject queryTaskPage(String method, String taskTime, String userName, String status,
                                             String isPage, Integer pageSize, Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            // Filter fields are written before the paging fields. Nothing here enforces that
            // pageSize or currentPage is positive or non-null.
            args.addProperty("taskTime", taskTime);
            args.addProperty("userName", userName);
            args.addProperty("status", status);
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

            // Raises a SoapFault so a rejected query ends in the catch.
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
    @param jxbh
    @param sfzmhm        身份证号码
    @param userName      学员姓名
    @param Km            科目
    @param score         分数
    @param startDate     起始日期
    @param endDate       结束日期
    @param source        来源
     */
    public static    SoapObject addScoreRecord(String method, String jxbh, String sfzmhm,
                                               String userName, String Km, Integer score,
                                             String startDate, String endDate, String source) {
        SoapSerializationEnvelope webCall = null;
        // Declared outside the try, but the success path returns inside the try and the catch
        // falls through to return null. A value assigned here never reaches the caller on failure.
        SoapObject call = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name, independent of the static fields.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);
            args.addProperty("jxbh", jxbh);
            args.addProperty("sfzmhm", sfzmhm);
            args.addProperty("userName", userName);
            // The parameter Km goes out under the lowercase property name km.
            args.addProperty("km", Km);
            // score is a boxed Integer and may be null. startDate, endDate and source are strings
            // forwarded without checks.
            args.addProperty("score", score);
            args.addProperty("startDate", startDate);
            args.addProperty("endDate", endDate);
            args.addProperty("source", source);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A Fault reply is raised here and turned into null by the catch.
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
     * @param user           用户标识
     * @param startTime      起始时间
     * @param endTime        结束时间
     * @param Km             科目
     * @param isPage         是否翻页
     * @param pageSize       一页多少数据
     * @param currentPage    当前页码
     * @return
     */
    public static SoapObject queryUserTimePage(String method, String user, String startTime, String endTime, String Km,
                                                          String isPage, Integer pageSize,Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", user);
            args.addProperty("startTime", startTime);
            args.addProperty("endTime", endTime);
            // Km is again renamed to the lowercase property km.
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

            // No getResponse call precedes this cast. A Fault reply makes it throw
            // ClassCastException, which the catch still turns into null.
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
     * @param taskTime        任务日期
     * @param account         账号
     * @param isOpen          是否开放
     * @param isPay           是否收费
     * @param isTrain         是否冠名
     * @param isPage          是否翻页
     * @param pageSize        一页多少数据
     * @param currentPage     当前页码
     * @return
     */
    public static SoapObject queryAccountTasks(String method, String taskTime, String account, String isOpen,
                                              String isPay, String isTrain,
                                              String isPage,Integer pageSize,Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("taskTime",taskTime);
            args.addProperty("account",account);
            // isOpen, isPay and isTrain are String flags forwarded as given. This method does not
            // convert them to booleans, so any accepted spelling is decided remotely.
            args.addProperty("isOpen",isOpen);
            args.addProperty("isPay",isPay);
            args.addProperty("isTrain",isTrain);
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
            // Raises a Fault reply so the caller sees null.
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
     * @param user            用户标识
     * @param userName        用户姓名
     * @param userType        用户类型
     * @param stuId           学员编号
     * @param score           评价的分数
     * @param content         评价内容
     * @param planId          预约编号ID，须为数字
     * @return
     */
    public static SoapObject submitEvaluation(String method, String user, String userName, String userType, String stuId, String score,
                                             String content,String planId) {
        SoapSerializationEnvelope webCall = null;
        SoapObject call = null;
        try {
            // The planId string is converted before anything else: "42" becomes Integer 42 and is
            // sent as a number. Null, "" or "4a" throws NumberFormatException, which skips
            // building and sending the request and returns null.
            Integer planIds = Integer.valueOf(planId);
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("user",user);
            args.addProperty("userName",userName);
            args.addProperty("userType",userType);
            args.addProperty("stuId",stuId);
            // score stays a String here; planIds is the only numeric property in this request.
            args.addProperty("score",score);
            args.addProperty("content",content);
            args.addProperty("planId",planIds);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            // No getResponse follows. A Fault reply fails the cast on the next line and lands in
            // the catch.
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
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("title",title);
            args.addProperty("content",content);
            args.addProperty("source",source);
            args.addProperty("tel",tel);
            args.addProperty("type",type);
            // The recipient (user) and the sender (fromUser, fromUserName) are all supplied by the
            // caller and sent without checking.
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
            // A SoapFault reply to the message is raised here and becomes null.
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
     * @param credentials     第一个是 身份证号，第二个是 密码
     * @return
     */
    public static SoapObject loginWithPassword(String method, String[] user, String[] credentials) {
        SoapSerializationEnvelope webCall = null;
        try{
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name, so this request ignores changes to the
            // static fields.
            String key = AppUtils.md5("YOUR_APP_KEY");
            // Only the digest of credentials[1] is sent, under pwd; credentials[0] goes out
            // unchanged as sfzhm. A null array throws NullPointerException, and a one-element
            // array throws ArrayIndexOutOfBoundsException. Either happens before any request is
            // built, so the catch returns null without network traffic.
            String pwd = AppUtils.md5(credentials[1]);
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);
            args.addProperty("sfzhm",credentials[0]);
            args.addProperty("pwd",pwd);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A Fault reply, such as a rejected login, is raised here and turned into null.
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
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Builds the same request as queryById (serviceName, key and id). Only the operation
            // name the caller passes decides which server call runs.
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
            // Raises a Fault reply before the cast.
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
     * @param sfzhm 身份证号码
     * @return
     */
    public static SoapObject queryIdCardRecord(String method, String sfzhm) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields, unlike queryByIdCard, which
            // otherwise sends the same sfzhm request.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("sfzhm", sfzhm);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A Fault reply is raised here and becomes null.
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
     * @param userName       用户名
     * @param type           类型
     * @return
     */
    public static SoapObject queryByUserType(String method, String userName, String type) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("userName",userName);
            // userName and type are the only operation arguments, forwarded as given.
            args.addProperty("type",type);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // Raises a SoapFault so the caller sees null.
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
     * Sends user plus isPage, pageSize and currentPage. This is the same request as queryUserPage,
     * so the operation name the caller passes decides which server call runs.
     */
    public static SoapObject queryUserList(String method, String user, String isPage,Integer pageSize,Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user",user);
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
            // A Fault reply is raised here and turned into null.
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
     * Sends userName, pwd and type. Unlike loginWithPassword and loginByCode, pwd is forwarded
     * exactly as the caller passes it, with no AppUtils.md5 step, so the caller decides what form
     * the password takes.
     */
    public static SoapObject verifyUserPassword(String method, String userName, String pwd, String type) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("userName",userName);
            args.addProperty("pwd",pwd);
            args.addProperty("type",type);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            // No getResponse call follows. A Fault reply makes the cast below throw
            // ClassCastException, and the catch returns null.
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
     * @param jxbh
     * @param startTime              起始时间
     * @param endTime                结束时间
     * @param source                 来源
     * @param isPage                 是否翻页
     * @param pageSize               一页多少数据
     * @param currentPage            当前页码
     * @return
     */
    public static    SoapObject queryTimeSourcePage(String method, String jxbh, String startTime, String endTime, String source, String isPage,Integer pageSize,Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);

            args.addProperty("jxbh",jxbh);
            args.addProperty("startTime",startTime);
            args.addProperty("endTime",endTime);
            // source is a filter string forwarded unchanged, alongside the time range and paging
            // fields.
            args.addProperty("source",source);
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
            // Raises a Fault reply so the paged query ends in null.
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
     * Renames its Condition parameters to the shorter property names jxbh, jlbh, startTime,
     * endTime, km, pageSize and currentPage; only isPage keeps its own name. The body carries
     * these property names, not the Java parameter names.
     */
    public static SoapObject queryRecordPage(String method, String jxbhCondition, String jlbhCondition,
                                             String startTimeCondition, String endTimeCondition,
                                             String kmCondition, String isPage,
                                             Integer pageSizeCondition, Integer currentPageCondition) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name, independent of the static fields.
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
            // A Fault reply is raised here and becomes null.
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
     * Builds the same sfzhm and pwd request as loginWithPassword, hashing credentials[1] and
     * sending credentials[0] unchanged. Its key comes from the appKey field while serviceName
     * stays the literal jxglpt. A null array or one with fewer than two elements throws before
     * sending, and the result is null.
     */
    public static SoapObject verifyIdCardPassword(String method, String[] user, String[] credentials) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5(appKey);
            String pwd = AppUtils.md5(credentials[1]);
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            args.addProperty("sfzhm", credentials[0]);
            args.addProperty("pwd", pwd);


            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A rejected check comes back as a Fault reply and is raised here.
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
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            // The parameter named user is sent under the property name userName.
            args.addProperty("userName",user);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // Raises a Fault reply before the cast.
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
     * @param userName 用户名
     * @param randCode 验证码
     * @return
     */
    public static SoapObject verifyRandCode(String method, String userName, String randCode) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName",serviceName);
            args.addProperty("key",key);

            args.addProperty("userName",userName);
            // randCode is forwarded as a string, unchanged; no trimming or case change happens
            // before it is sent.
            args.addProperty("randCode",randCode);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            // No getResponse call follows. A Fault reply fails the cast below with
            // ClassCastException and ends as null.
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
     * Pages by carNum with the usual paging fields. Key and serviceName come from literals, and
     * the success line is logged under tag wsclient, the same tag as errors, rather than me.
     */
    public static SoapObject queryCarNumPage(String method, String carNum, String isPage, Integer pageSize, Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName",  "jxglpt");
            args.addProperty("key",key);

            args.addProperty("carNum",carNum);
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
            // A Fault reply is raised here and turned into null.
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
     * @param userName  用户名
     * @param imei
     * @param type 类型
     * @return
     */
    public static SoapObject saveAppImei(String method, String userName, String imei, String type) {
        // Logged before any work, so logcat shows the attempt even when building or sending the
        // request fails.
        Log.d("wsclient", "saveAppImei");
        SoapSerializationEnvelope webCall = null;
        SoapObject call = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("userName", userName);
            // imei and type are forwarded as strings exactly as supplied, with no format check.
            args.addProperty("imei", imei);
            args.addProperty("type", type);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            // No getResponse follows. A Fault reply reaches the cast below as a SoapFault, throws
            // ClassCastException and ends as null.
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
     * @param jxbh
     * @param chargeType
     * @param startTime  起始时间
     * @param endTime    结束时间
     * @param isPage     是否翻页
     * @param pageSize   一页多少数据
     * @param currentPage 当前页码
     * @return
     */
    public static SoapObject queryChargePage(String method, String jxbh, String chargeType,String startTime, String endTime,
                                             String isPage,  Integer pageSize, Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);

            args.addProperty("jxbh", jxbh);
            // chargeType is a string filter forwarded as given, ahead of the time range and paging
            // fields.
            args.addProperty("chargeType", chargeType);
            args.addProperty("startTime", startTime);
            args.addProperty("endTime", endTime);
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
            // Raises a Fault reply so a rejected query returns null.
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
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("user", user);
            // The same value goes out twice, once as user and once as userName. For user "abc" the
            // body carries both user=abc and userName=abc.
            args.addProperty("userName", user);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            // No getResponse call follows. A Fault reply fails the cast below and the catch
            // returns null.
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
     * @param userName 用户名
     * @param tel     手机号
     * @return
     */
    public static SoapObject updateUserTel(String method, String userName, String tel) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            args.addProperty("userName", userName);
            // tel is sent as given; no format or length check is made here.
            args.addProperty("tel", tel);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A Fault reply is raised here, so a rejected update returns null.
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
     * @param jxbh
     * @param isPage         是否翻页
     * @param pageSize       一页多少数据
     * @param currentPage    当前页码
     * @return
     */
    public static SoapObject queryJxbhPage(String method, String jxbh, String isPage, Integer pageSize, Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name. The request is identical to
            // queryJxbhListPage's, so only the caller's operation name distinguishes them.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);
            args.addProperty("jxbh",jxbh);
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
            // Raises a Fault reply before the cast.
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
     * @param reserveId 预约编号
     * @param status 状态
     * @param reason 原因
     * @return
     */
    public static SoapObject updateReserveStatus(String method, String reserveId, String status,String reason) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);
            // reserveId is a String here, sent as given; unlike submitEvaluation's planId, it is
            // not converted to a number first.
            args.addProperty("reserveId",reserveId);
            args.addProperty("status",status);
            args.addProperty("reason", reason);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            // No getResponse follows. A Fault reply makes the cast below throw ClassCastException,
            // and the catch returns null.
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
     * @param jxbh
     * @return
     */
    public static SoapObject queryByJxbh(String method, String jxbh) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name. The request matches queryJxbhRecord's;
            // the only difference is that this method writes no success log.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName",  "jxglpt");
            args.addProperty("key",key);
            args.addProperty("jxbh",jxbh);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);


            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A Fault reply is raised here and becomes null.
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
     * @param taskId 任务编号
     * @param status 状态
     * @return
     */
    public static SoapObject updateTaskStatus(String method, String taskId, String status) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Key and serviceName come from the static fields.
            String key = AppUtils.md5(appKey);
            args.addProperty("serviceName", serviceName);
            args.addProperty("key", key);

            // taskId is a String here, whereas updateReservation sends an Integer under the same
            // property name.
            args.addProperty("taskId",taskId);
            args.addProperty("status",status);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            // No getResponse call follows. A Fault reply fails the cast on the next line and ends
            // in the catch.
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
     * @param jxbh
     * @param isPage         是否翻页
     * @param pageSize       一页多少数据
     * @param currentPage    当前页码
     * @return
     */
    public static SoapObject queryJxbhListPage(String method, String jxbh, String isPage, Integer pageSize, Integer currentPage) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name, with the same four arguments as
            // queryJxbhPage.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName", "jxglpt");
            args.addProperty("key", key);
            args.addProperty("jxbh",jxbh);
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
            // Raises a SoapFault reply before the cast.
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
     * @param jxbh
     * @return
     */
    public static SoapObject queryJxbhRecord(String method, String jxbh) {
        SoapSerializationEnvelope webCall = null;
        try {
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name. jxbh is the only operation argument.
            String key = AppUtils.md5("YOUR_APP_KEY");
            args.addProperty("serviceName",  "jxglpt");
            args.addProperty("key",key);
            args.addProperty("jxbh",jxbh);
            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);
            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A Fault reply is raised here and turned into null.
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
     * @param loginCode       登录代码
     * @param password        密码
     * @return
     */
    public static SoapObject loginByCode(String method, String loginCode, String password) {
        SoapSerializationEnvelope webCall = null;
        try{
            SoapObject args = new SoapObject("http://impl.service.core.vendor.example", method);
            // Literal key and literal jxglpt service name, independent of the static fields.
            String key = AppUtils.md5("YOUR_APP_KEY");
            // The password is replaced by its AppUtils.md5 digest before it is added, while
            // loginCode goes out unchanged. A null password reaches AppUtils.md5 as null, and any
            // exception it throws ends in the catch as null.
            String pwd = AppUtils.md5(password);
            args.addProperty("serviceName","jxglpt");
            args.addProperty("key",key);
            args.addProperty("loginCode",loginCode);
            args.addProperty("pwd",pwd);

            HttpTransportSE httpTransport = new HttpTransportSE(serviceUrl);
            httpTransport.debug = true;
            webCall = new SoapSerializationEnvelope(110);
            webCall.bodyOut = args;
            webCall.setOutputSoapObject(args);

            String functionName = namespace + method;
            httpTransport.call(functionName, webCall);
            // A rejected login comes back as a Fault reply and is raised here, so the caller gets
            // null.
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
