/*
 * Handles progress messages from ProgressFetchThread on the activity's thread. It closes the
 * loading dialog, then shows the fetched progress on the progress bar with a toast of the trained
 * time. An "error" message shows a server-busy dialog instead.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.MessageDialog;

class ProgressHandler extends Handler {
    final TraineePersonalCenterActivity activity;

    ProgressHandler(TraineePersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        String data = (String) message.obj;
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        // Any text other than "error", such as "ok", is treated as success.
        if (!data.trim().equals("error")) {
            activity.progressBar.setProgress(0);
            activity.progressBar.setMax(1800);
            // dataReady is set before the values are checked, so it is true for every non-error
            // message.
            AppConfig.dataReady = true;
            // 如果超过最大时长
            if (TraineePersonalCenterActivity.loadedProgress > TraineePersonalCenterActivity.maxProgress) {
                TraineePersonalCenterActivity.loadedProgress = TraineePersonalCenterActivity.maxProgress;
                activity.preferences.put("trainTime", true);
            }
            // The earlier setMax(1800) is replaced here, so the bar's range always ends as the
            // server's maxProgress.
            activity.progressBar.setMax(TraineePersonalCenterActivity.maxProgress);
            activity.progressBar.setProgress(TraineePersonalCenterActivity.loadedProgress);
            Toast.makeText(activity, "已训练" + AppUtils.formatMinutes(TraineePersonalCenterActivity.loadedProgress), Toast.LENGTH_SHORT).show();
        } else {
            new MessageDialog(activity, "服务器繁忙，请稍后再试！", null).show();
        }
    }

}
