/*
 * Turns the server's activation reply into UI: it closes any loading dialog, then shows a confirm
 * dialog on success or a message dialog describing the failure.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.pelteno.dtmos.widget.MessageDialog;

class ActivationResultHandler extends Handler {
    final TraineeActivateActivity activity;

    ActivationResultHandler(TraineeActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a non-null String; it is trimmed before each comparison, so a reply of "
        // 2 " still matches code 2.
        String msgText = (String) msg.obj;
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        if (msgText.trim().equals("0")) {
            // Code 0 offers to start timing: confirm goes through ActivationConfirmListener, and
            // decline closes the screen through ActivationCancelListener.
            new AlertDialog.Builder(activity).setTitle("提示框").setMessage("激活码激活成功,是否开始培训计时？").setPositiveButton("是", new ActivationConfirmListener(this)).setNegativeButton("否", new ActivationCancelListener(this)).show();
        } else if (msgText.trim().equals("1")) {
            new MessageDialog(activity, "该激活码卡已被其他学员激活！", null).show();
        } else if (msgText.trim().equals("2")) {
            new MessageDialog(activity, "该激活码卡无效！", null).show();
        } else if (msgText.trim().equals("3")) {
            new MessageDialog(activity, "学员已激活,请不要重复激活！", null).show();
        } else if (msgText.trim().equals("4")) {
            new MessageDialog(activity, "无该学员!", null).show();
        } else {
            new MessageDialog(activity, "服务器繁忙，请稍后再试!", null).show();
        }
    }
}
