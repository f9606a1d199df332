/*
 * Turns the loader thread's messages into screen updates on the looper this handler is built on.
 * Any obj other than "error" fills the info fields from activity.student, stores it as
 * AppConfig.currentStudent and closes the loading dialog. An "error" obj opens an alert whose
 * button leads to the personal center.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.pelteno.dtmos.AppConfig;

class UserInfoHandler extends Handler {
    final TraineeUserInfoActivity activity;

    UserInfoHandler(TraineeUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a non-null String. The text is trimmed first, so " error " also counts
        // as a failure.
        if (!((String) msg.obj).trim().equals("error")) {
            activity.userNameText.setText(activity.student.getName());
            activity.identifyTypeText.setText(activity.student.getCardType());
            activity.identifyNumText.setText(activity.student.getCardNum());
            activity.carTypeText.setText(activity.student.getCarType());
            activity.schoolNameText.setText(activity.student.getSchool());
            // The same student object, not a copy, becomes the app-wide current student.
            AppConfig.currentStudent = activity.student;
            if (activity.getLoadingDialog() != null) {
                activity.getLoadingDialog().close();
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示框").setMessage("服务器繁忙，请稍后再试!").setPositiveButton("确定",
                    new ReturnToCenterClickListener(this));
            builder.show();
        }
    }
}
