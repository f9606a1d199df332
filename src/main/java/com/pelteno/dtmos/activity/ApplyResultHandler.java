/*
 * Shows the outcome of a registration request: it closes any loading dialog, then maps the trimmed
 * reply code to a success dialog or a failure message.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.pelteno.dtmos.widget.MessageDialog;

class ApplyResultHandler extends Handler {
    final TraineeApplyActivity activity;

    ApplyResultHandler(TraineeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a non-null String, or trim() throws.
        String msgText = (String) msg.obj;
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        if (msgText.trim().equals("0")) {
            new AlertDialog.Builder(activity).setTitle("提示框").setMessage("报名成功!").setPositiveButton("确定", new ApplySuccessListener(this)).show();
        } else if (msgText.trim().equals("1")) {
            new MessageDialog(activity, "报名失败，请重试!", null).show();
        } else if (msgText.trim().equals("2")) {
            new MessageDialog(activity, "请勿重复报名!", null).show();
        } else {
            new MessageDialog(activity, "服务器繁忙，请稍后再试!", null).show();
        }
    }
}
