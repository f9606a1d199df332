/*
 * Counts training seconds from AppConfig.trainStartTime while the service runs. One Timer thread
 * broadcasts the elapsed time as H:MM:SS every second and saves a record through TrainRecordDao
 * every five minutes, and one more record is saved on destroy. When the start time plus the
 * elapsed time reaches 23:59:59 of the start day, a record is saved and counting restarts from the
 * next second.
 */
package com.pelteno.dtmos.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.db.TrainRecordDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Timer;

public class TimeService extends Service {

    public static int tickCount = 0;
    private Timer timer = null;
    private Intent broadcastIntent = null;
    private Bundle extras = null;
    private int elapsedSeconds = 0;
    private String currentDate = null;
    private SimpleDateFormat dateFormat = null;
    private TrainRecordDao recordDao;

    private void init() {
        timer = new Timer();
        broadcastIntent = new Intent();
        extras = new Bundle();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDate = AppConfig.trainStartTime;
        recordDao = new TrainRecordDao(this);
    }

    final void sendTimeBroadcast() {
        extras.putString("time", formatElapsed());
        broadcastIntent.putExtras(extras);
        broadcastIntent.setAction(AppConfig.timeChangedAction);
        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);
    }

    /**
     * 格式化计时时长；计时到当天 23:59:59 时上报并将计时器清零，重新计时
     */
    private String formatElapsed() {
        String result = "";
        // Incremented before formatting, so the first tick, which fires at once on create, already
        // shows 0:00:01.
        elapsedSeconds++;
        // Hours are not wrapped at 24; for example, 3725 seconds gives hour 1, minute 2 and second
        // 5, shown as 1:02:05.
        int hour = elapsedSeconds / 3600;
        int minute = elapsedSeconds % 3600 / 60;
        int second = elapsedSeconds % 3600 % 60;
        String formatMinute = "", formatSecond = "";
        if (minute <= 9) {
            formatMinute = "0" + minute;
        } else {
            formatMinute = String.valueOf(minute);
        }
        if (second <= 9) {
            formatSecond = "0" + second;
        } else {
            formatSecond = String.valueOf(second);
        }
        // With no start time the broadcast carries an empty string and the rollover check is
        // skipped, but the counter still advances.
        if (currentDate == null) {
            return result;
        } else {
            // Needs a space between the date and the time. For a start at 08:00:00, the rollover
            // fires at 57599 elapsed seconds, when start plus elapsed equals that day's 23:59:59.
            String dayText = currentDate.substring(0, currentDate.indexOf(" "));
            String dayEnd = dayText + " 23:59:59";
            if (dateAfterSeconds(elapsedSeconds).equals(dayEnd)) {
                reportElapsed();
                // One second past 23:59:59 is midnight of the next day; it is written back to
                // AppConfig as the new start.
                AppConfig.trainStartTime = dateAfterSeconds(elapsedSeconds + 1);
                currentDate = AppConfig.trainStartTime;
                elapsedSeconds = 0;
            }
            result = hour + ":" + formatMinute + ":" + formatSecond;
        }
        return result;
    }

    public String dateAfterSeconds(int elapsedSeconds) {
        String result = null;
        try {
            Calendar dateOne = Calendar.getInstance();
            dateOne.setTime(dateFormat.parse(currentDate));
            dateOne.add(Calendar.SECOND, elapsedSeconds);
            result = dateFormat.format(dateOne.getTime());
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 上报学习时长
     */
    public void reportElapsed() {
        int elapsedMinute = 0;
        // Minutes are rounded up: 61 seconds saves 2, 120 saves 2 and 0 saves 0.
        if (elapsedSeconds % 60 == 0) {
            elapsedMinute = elapsedSeconds / 60;
        } else {
            elapsedMinute = (elapsedSeconds / 60) + 1;
        }
        String endTime = null;
        try {
            Calendar dateOne = Calendar.getInstance();
            dateOne.setTime(dateFormat.parse(currentDate));
            dateOne.add(Calendar.SECOND, elapsedSeconds);
            endTime = dateFormat.format(dateOne.getTime());
        } catch (Exception e) {

        }
        // Each call saves a span from currentDate to now. Because currentDate changes only at the
        // rollover, the five-minute uploads save growing spans that share the same start.
        recordDao.saveRecord(AppConfig.studentId, currentDate, endTime, String.valueOf(elapsedMinute));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate(){
        super.onCreate();
        init();
        Log.d("weik", "启动服务了");
        // Ticks every 1000 ms starting at once. The upload task first runs after 300000 ms and
        // then every 300000 ms, on the same timer thread.
        timer.schedule(new TimeTickTask(this), 0, 1000);
        timer.schedule(new TimeUploadTask(this), 300000, 300000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        Log.d("weik", "关闭服务了");
        reportElapsed();
    }

    @Override
    public ComponentName startService(Intent service) {
        return super.startService(service);
    }
}
