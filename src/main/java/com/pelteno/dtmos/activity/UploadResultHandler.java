/*
 * Handles the upload results that TrainRecordUploader sends, on the given looper. It closes the
 * loading dialog and shows a toast or dialog chosen by the result text. It then selects menu entry
 * 3 whenever menuListener is set, in every branch.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * 处理学时上传结果
 */
class UploadResultHandler extends Handler {
    final TraineeMainHomeActivity activity;

    /**
     * The looper is supplied by the caller, so messages are handled on that looper's thread.
     */
    UploadResultHandler(TraineeMainHomeActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        String data = (String) message.obj;
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        if (data.trim().equals("true")) {
            Toast.makeText(activity, "学时上传成功!", Toast.LENGTH_SHORT).show();
            if (activity.menuListener != null) {
                activity.menuListener.onSelected(3);
            }
            // After a successful upload with a sync pending, the login and student globals are
            // cleared and syncPending is reset, so the reset runs once per pending sync.
            if (AppConfig.syncPending) {
                AppConfig.loggedIn = false;
                AppConfig.studentId = null;
                AppConfig.currentStudent = null;
                AppConfig.syncPending = false;
                AppConfig.dataReady = false;

            }
            return;
        } else if (data.trim().equals("false")) {
            new MessageDialog(activity, "上传明细失败，请重新上传!", null).show();
            if (activity.menuListener != null) {
                activity.menuListener.onSelected(3);
            }
            return;
        } else if (data.trim().equals("else")) {
            new MessageDialog(activity, "您暂无学时，请学习后提交", null).show();
            if (activity.menuListener != null) {
                activity.menuListener.onSelected(3);
            }
            return;
        }
        // "error" and any other unmatched text end here with the server-busy dialog.
        new MessageDialog(activity, "服务器繁忙，请稍后再试!", null).show();
        if (activity.menuListener != null) {
            activity.menuListener.onSelected(3);
        }
    }
}
