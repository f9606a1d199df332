/*
 * Dialog button handler that shows the loading dialog with a syncing message when there is one,
 * then starts the activity's timer thread.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

/**
 * 点击同步训练数据
 */
class SyncClickListener implements DialogInterface.OnClickListener {
    final TraineeMainHomeActivity activity;

    SyncClickListener(TraineeMainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().show("正在同步数据,请稍等.....");
        }
        activity.startTimerThread();
    }
}
