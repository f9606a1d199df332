package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

import com.pelteno.dtmos.AppConfig;

class SyncConfirmListener implements DialogInterface.OnClickListener {
    final TraineeMenuFragment owner;

    SyncConfirmListener(TraineeMenuFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Confirm on the unsynced-data prompt. It starts a sync instead of exiting.
     */
    public void onClick(DialogInterface dialog, int which) {
        if (this.owner.homeActivity.getLoadingDialog() != null)
            this.owner.homeActivity.getLoadingDialog().show("正在同步数据,请稍等.....");
        // Set before startTimerThread, so the flag is already true when the thread begins.
        AppConfig.syncPending = true;
        this.owner.homeActivity.startTimerThread();
    }
}
