/*
 * Thread that asks the service whether an update is needed for the launcher's appVersion and
 * dbVersion, and reports the answer to LauncherActivity's handler as a Message whose obj is a
 * string.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;
import android.util.Log;

import com.pelteno.dtmos.webservice.WebServiceApi;

class UpdateCheckThread extends Thread {
    final LauncherActivity activity;

    UpdateCheckThread(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // The first reply property is sent as a string. A null reply or any other failure
            // sends "error" instead, so the handler still hears back.
            String paramValue = WebServiceApi.checkAppVersion("isUpdateAppAndQue", activity.appVersion, activity.dbVersion).getProperty(0).toString();
            Message msg = Message.obtain();
            msg.obj = paramValue;
            Log.d("me", paramValue);
            activity.handler.sendMessage(msg);
        } catch(Exception e) {
            Message msg = Message.obtain();
            msg.obj = "error";
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
