/*
 * Runs UpdateAPKService.downloadApk on a worker thread and repeats the call after any exception
 * until the service sets downloadFinished.
 */
package com.pelteno.dtmos.service;

import android.util.Log;

class DownloadThread extends Thread {
    final UpdateAPKService apkService;

    DownloadThread(UpdateAPKService updateAPKService) {
        this.apkService = updateAPKService;
    }

    @Override
    public void run() {
        while (!apkService.downloadFinished) {
            try {
                apkService.downloadApk(apkService.sourceUri);
            } catch (Exception ex) {
                // Failures are only logged; the next pass opens a new connection and rewrites the
                // file from the start.
                Log.e(apkService.logTag + " getDataSource:", ex.getMessage());
            }
        }
    }

}
