/*
 * Loads the details of the trainee named by AppConfig.accountName on its own thread by calling
 * getStuInfoForAndroid. It copies each returned record into activity.student, then posts a message
 * to the activity's handler so the fields can be shown. A message whose obj is the user name means
 * the data is ready, and obj "error" means a null reply or an exception. The handler tells the two
 * apart by that string alone.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;
import android.util.Log;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.webservice.WebServiceApi;

import org.ksoap2.serialization.SoapObject;

class StuInfoLoadThread extends Thread {
    final TraineeUserInfoActivity activity;

    StuInfoLoadThread(TraineeUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            SoapObject jb = WebServiceApi.invokeWithOptionalParam(
                    "getStuInfoForAndroid",
                    "identifyNum", AppConfig.accountName);
            if (jb != null) {
                // Every record writes into the same student object, so with several records the
                // last one wins, and one message is sent for each record. A non-null reply with no
                // properties sends no message and closes no dialog here.
                for (int j = 0; j < jb.getPropertyCount(); j++) {
                    SoapObject jsonBody = (SoapObject) jb.getProperty(j);
                    // A missing field becomes an empty string rather than null before it reaches
                    // the student's setters.
                    String innerNum = jsonBody.getProperty("innerNum") == null ? "" : jsonBody
                            .getProperty("innerNum").toString();
                    String userName = jsonBody.getProperty("name") == null ? "" : jsonBody
                            .getProperty("name").toString();
                    String identifyType = jsonBody.getProperty("identifyTypeName") == null ? ""
                            : jsonBody.getProperty("identifyTypeName").toString();

                    String identifyNum = jsonBody.getProperty("identifyNum") == null ? ""
                            : jsonBody.getProperty("identifyNum").toString();

                    String carType = jsonBody.getProperty("siCarType") == null ? ""
                            : jsonBody.getProperty("siCarType").toString();// 用来保存和传递准驾车型
                    String schoolName = jsonBody.getProperty("siSchoolName") == null ? ""
                            : jsonBody.getProperty("siSchoolName").toString();// 用来保存和传递驾培机构名称
                    activity.student.setName(userName);
                    activity.student.setInnerNum(innerNum);
                    activity.student.setCarType(carType);
                    activity.student.setCardNum(identifyNum);
                    activity.student.setSchool(schoolName);
                    activity.student.setCardType(identifyType);
                    Message msg = Message.obtain();
                    // The user name doubles as the success marker, so a name that trims to "error"
                    // is read by UserInfoHandler as a failure.
                    msg.obj = userName;
                    Log.d("me", userName);
                    activity.handler.sendMessage(msg);
                }
            } else {
                if (activity.getLoadingDialog() != null) {
                    activity.getLoadingDialog().close();
                }
                Message msg = Message.obtain();
                msg.obj = "error";
                activity.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            if (activity.getLoadingDialog() != null) {
                activity.getLoadingDialog().close();
            }
            // Any exception, including a failed cast of a property to SoapObject, is reported the
            // same way as a null reply.
            Message msg = Message.obtain();
            msg.obj = "error";
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
