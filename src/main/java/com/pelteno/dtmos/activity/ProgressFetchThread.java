/*
 * Background thread that asks the progress service for the account's training progress and
 * publishes it in TraineePersonalCenterActivity's static fields. A usable reply stores both
 * numbers and sends "ok" to the activity's handler. An exception sends "error". A null or empty
 * reply instead closes the loading dialog and shows a "no data" toast on the UI thread, sending no
 * message.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.webservice.WebServiceApi;

class ProgressFetchThread extends Thread {
    final TraineePersonalCenterActivity activity;

    ProgressFetchThread(TraineePersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            SoapObject result = WebServiceApi.invokeWithOptionalParam("progress", "identifyNum", AppConfig.accountName);
            if (result != null && result.getPropertyCount() != 0) {
                String resultData = result.getProperty(0).toString();
                // The first property holds "loaded;max", so for example "600;1800" sets
                // loadedProgress 600 and maxProgress 1800.
                String[] time = resultData.split(";");
                // A non-numeric value or a reply with no ";" throws here, so the catch below
                // reports "error".
                TraineePersonalCenterActivity.loadedProgress = Integer.valueOf(time[0]);
                TraineePersonalCenterActivity.maxProgress = Integer.valueOf(time[1]);
                Message msg = Message.obtain();
                msg.obj = "ok";
                Log.d("me", "ok");
                activity.handler.sendMessage(msg);
            } else {
                // 进度请求结果错误
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // 异常
            Message msg = Message.obtain();
            msg.obj = "error";
            activity.handler.sendMessage(msg);
            e.printStackTrace();
        }

    }
}
