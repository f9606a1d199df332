/*
 * Runs the activation web-service call off the UI thread using the serial number and password
 * typed into the activity. It passes the first property of the reply, as a String, to the
 * activity's activateHandler.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;
import android.widget.Toast;

import com.pelteno.dtmos.webservice.WebServiceApi;

import org.ksoap2.serialization.SoapObject;

class ActivationThread extends Thread {
    final TraineeActivateActivity activity;

    ActivationThread(TraineeActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Reads the EditText contents from this worker thread; both values are trimmed before
            // sending.
            SoapObject result = WebServiceApi.loginWithSerial("activation", activity.serialNumEt.getText().toString().trim(), activity.serialPassEt.getText().toString().trim());
            if (result != null && result.getPropertyCount() != 0) {
                String resultMsg = result.getProperty(0).toString();
                Message msg = Message.obtain();
                msg.obj = resultMsg;
                activity.activateHandler.sendMessage(msg);
            } else {
                // An empty or missing reply is handled on the UI thread, since the loading dialog
                // and the toast must be touched there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        Toast.makeText(activity, "已无数据", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.obj = "error";
            activity.activateHandler.sendMessage(msg);
            e.printStackTrace();
        }
    }
}
