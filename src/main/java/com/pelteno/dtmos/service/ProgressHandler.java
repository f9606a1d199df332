/*
 * Carries download progress from the worker thread to the service: each message's "Percent" int is
 * passed to updateProgress, which redraws the notification.
 */
package com.pelteno.dtmos.service;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final UpdateAPKService apkService;

    ProgressHandler(UpdateAPKService updateAPKService) {
        this.apkService = updateAPKService;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message without "Percent" yields 0, which shows the start text.
        int progress = msg.getData().getInt("Percent");
        apkService.updateProgress(progress);
    }

}
