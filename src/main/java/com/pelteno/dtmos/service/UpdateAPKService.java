/*
 * Downloads an APK from the "uriPath" extra into the download directory under the "fileName"
 * extra, shows progress in a notification and opens the package installer when the download is
 * done. onStart must run first: it builds the notification objects, deletes earlier update files
 * and starts a DownloadThread, which calls downloadApk until downloadFinished is set. downloadApk
 * runs on that thread and reports progress through progressHandler, so updateProgress and
 * installApk run on the thread that created the service. The service stops itself after a complete
 * download.
 */
package com.pelteno.dtmos.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.RemoteViews;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class UpdateAPKService extends Service {
    String logTag = UpdateAPKService.class.getName();
    /**
     * Set to false by onStart and to true by downloadApk at the end of the stream; DownloadThread
     * loops until it is true.
     */
    boolean downloadFinished;
    private String fileName = "";
    String sourceUri = "";
    private String downloadDir = "";
    int progress;
    private RemoteViews notificationView = null;
    /**
     * One Notification object is reused and posted again under id 0, so each update replaces the
     * previous one.
     */
    private Notification notification = new Notification();
    private NotificationManager notificationManager = null;
    private Intent installIntent = null;
    private PendingIntent installPendingIntent = null;

    /**
     * Built with the service, so progress messages from the download thread are handled on the
     * thread that created the service.
     */
    private final Handler progressHandler = new ProgressHandler(this);

    /**
     * 创建下载存储文件
     */
    private void createDownloadDir() {
        try {
            // The directory is created only when the SD card is mounted, and mkdir makes just the
            // last level of the path.
            if (AppUtils.isSdCardMounted()) {
                File file = new File(downloadDir);
                if (!file.exists()) {
                    file.mkdir();
                }
            }
        } catch (Exception ex) {
            Log.e(logTag + " createFile:", ex.getStackTrace().toString());
        }

    }

    void updateProgress(double progress) {
        // Floors the percent, so 42.7 shows as 42, then updates the bar, the percent text and the
        // status text.
        this.progress = (int) Math.floor(progress);
        notificationView.setProgressBar(R.id.pb, 100, this.progress, false);
        notificationView.setTextViewText(R.id.tv, this.progress + "%");
        // A value of 0 shows the start text, 1 to 99 show the downloading text, and only exactly
        // 100 shows the finished text and launches the installer.
        if (this.progress == 0) {
            notificationView.setTextViewText(R.id.text, "开始下载");
        } else if (this.progress != 100) {
            notificationView.setTextViewText(R.id.text, "正在下载...");
        } else if (this.progress == 100) {
            notificationView.setTextViewText(R.id.text, "下载完成，请点击安装");
            installApk();
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.contentView = notificationView;
        // Clicking the notification fires installPendingIntent, which downloadApk builds, and
        // auto-cancel removes the notification after the click.
        notification.contentIntent = installPendingIntent;
        notificationManager.notify(0, notification);
    }

    void downloadApk(String downloadPath) throws IOException {
        // Anything other than an http or https URL skips the download and leaves downloadFinished
        // false.
        if (URLUtil.isNetworkUrl(downloadPath)) {
            installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // The notification's intent names the system package installer activity directly,
            // while installApk uses a plain ACTION_VIEW intent.
            installIntent.setComponent(new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.PackageInstallerActivity"));
            Uri downloadUri = Uri.fromFile(new File(downloadDir, fileName));
            installIntent.setDataAndType(downloadUri, "application/vnd.android.package-archive");
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installPendingIntent = PendingIntent.getActivity(this, 0, installIntent, Intent.FLAG_ACTIVITY_NEW_TASK);
            InputStream is;
            FileOutputStream os = null;
            URL url = new URL(downloadPath);
            long startTime;
            URLConnection connection = url.openConnection();
            connection.connect();
            is = connection.getInputStream();
            final int fileSize = connection.getContentLength();
            if (is == null) {
                throw new RuntimeException("Stream is NULL");
            }
            Log.d("weik", downloadDir + "/" + fileName);
            File file = new File(downloadDir, fileName);
            // FileOutputStream truncates an existing file, so each retry from DownloadThread
            // starts over.
            os = new FileOutputStream(file);
            int byteCount = 0;
            byte[] bytes = new byte[1024];
            startTime = System.currentTimeMillis();
            while (true) {
                int count = is.read(bytes);
                Message message = new Message();
                Bundle bundle = new Bundle();
                // A count of zero or less is the only way out of the loop: it sets
                // downloadFinished, posts 100 and closes both streams.
                if (count <= 0) {
                    downloadFinished = true;
                    bundle.putInt("Percent", 100);
                    message.setData(bundle);
                    progressHandler.sendMessage(message);
                    try {
                        os.close();
                        is.close();
                    } catch (Exception ex) {
                        Log.e(logTag, "error: " + ex.getMessage(), ex);
                    }
                    break;
                }
                byteCount += count;
                os.write(bytes, 0, count);
                // Percent of the content length; for example, 512000 of 2048000 bytes gives 25.0.
                double progress = new Double(Double.parseDouble(String.valueOf(byteCount)) / Double.parseDouble(String.valueOf(fileSize))) * 100;
                // Progress is posted at most once a second, so a small file may finish with no
                // message except the final 100.
                if (startTime + 1000 < System.currentTimeMillis()) {
                    startTime = System.currentTimeMillis();
                    bundle.putInt("Percent", (int) Math.floor(progress));
                    message.setData(bundle);
                    progressHandler.sendMessage(message);

                }
            }


        } else
            Log.d(logTag, "URL error");
        // Stops the service only after a complete download.
        if (downloadFinished) {
            stopSelf();
        }
    }

    /**
     * 安装APK
     */
    private void installApk() {
        File downloadFile = new File(downloadDir, fileName);
        Intent installIntent = new Intent();
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.setAction(Intent.ACTION_VIEW);
        installIntent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
        startActivity(installIntent);
    }

    /**
     * Accepts a name only if it is non-empty, is not "." or "..", and has no directory part;
     * "a/b.apk" fails because getName returns "b.apk".
     */
    private static boolean isPlainFileName(String name) {
        return name.length() > 0 && !name.equals(".") && !name.equals("..")
                && new File(name).getName().equals(name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationView = new RemoteViews(getPackageName(), R.layout.remote_update_apk_layout);
        notification.icon = R.drawable.ic_launcher;
        notificationView.setImageViewResource(R.id.image, R.drawable.ic_launcher);
        downloadFinished = false;
        // Both extras are required; without them the notification is set up but nothing is
        // downloaded.
        if (intent != null && intent.getStringExtra("uriPath") != null && intent.getStringExtra("fileName") != null) {
            // Earlier update files with these two names in the storage path are deleted before the
            // download.
            if (FileUtils.fileExists(FileUtils.getStoragePath() + "pelteno.apk")) {
                File f = new File(FileUtils.getStoragePath() + "pelteno.apk");
                FileUtils.deleteRecursive(f);
            }
            if (FileUtils.fileExists(FileUtils.getStoragePath() + "miaxis_realupdate.apk")) {
                File f = new File(FileUtils.getStoragePath() + "miaxis_realupdate.apk");
                FileUtils.deleteRecursive(f);
            }
            sourceUri = intent.getStringExtra("uriPath");
            fileName = intent.getStringExtra("fileName");
            downloadDir = AppUtils.getDownloadDir();
            createDownloadDir();
            // The download thread starts only when the SD card is mounted and the file name cannot
            // leave downloadDir.
            if (AppUtils.isSdCardMounted() && isPlainFileName(fileName)) {
                new DownloadThread(this).start();
            }
        }
    }
}
