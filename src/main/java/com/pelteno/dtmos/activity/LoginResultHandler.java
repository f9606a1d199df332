/*
 * Handles the server's login reply for the activation screen; the reply is a semicolon-separated
 * string whose first field is a status code. Codes 0 and 1 take the same path: start the timing
 * service, switch AppConfig into exam mode and open the trainee home screen. Codes 2, 3, 4 and
 * "error" each show a message dialog.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.widget.MessageDialog;

class LoginResultHandler extends Handler {
    final TraineeActivateActivity activity;

    LoginResultHandler(TraineeActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String msgText = (String) msg.obj;
        // For a reply "1;X", code is "1" and trainStartTime becomes "X"; codes 0 and 1 need that
        // second field, or msgArray[1] throws.
        String[] msgArray = msgText.trim().split(";");
        String code = msgArray[0].trim();
        // The loading dialog is closed before branching, so it goes away for every code.
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        if (code.equals("0")) {
            activity.startService(activity.timeServiceIntent);
            AppConfig.examMode = true;
            AppConfig.trainStartTime = msgArray[1].trim();
            Intent intent = new Intent(activity, TraineeMainHomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if (code.equals("1")) {
            activity.startService(activity.timeServiceIntent);
            AppConfig.examMode = true;
            AppConfig.trainStartTime = msgArray[1].trim();
            Intent intent = new Intent(activity, TraineeMainHomeActivity.class);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        } else if (code.equals("2")) {
            new MessageDialog(activity, "本学员已在其他终端训练！", null).show();
        } else if (code.equals("3")) {
            new MessageDialog(activity, "服务器连接失败,请重新点击!", null).show();
        } else if (code.equals("error")) {
            new MessageDialog(activity, "服务器繁忙，请稍后再试!", null).show();
        } else if (code.equals("4")) {
            // An unrecognised code only closes the loading dialog; no message is shown.
            new MessageDialog(activity, "激活码卡未启用,请激活!", null).show();
        }
    }
}
