/*
 * Runs a ten-minute countdown as soon as the service is created and broadcasts its state under
 * AppConfig.forgetPwdCountdownAction: type 1 with the full 600000 ms at the start, then the tick
 * and finish updates sent by VerifyCountDownTimer.
 */
package com.pelteno.dtmos.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.pelteno.dtmos.AppConfig;

public class VertifyCuontTimerService extends Service {
    private VerifyCountDownTimer countDownTimer;
	private final int totalMillis = 10 * 60 * 1000;// 10分钟
    private Intent broadcastIntent;

    private void startCountdown() {
        countDownTimer = new VerifyCountDownTimer(this, totalMillis, 1000);
        countDownTimer.start();
        sendCountdownBroadcast(1, totalMillis);
    }

    final void sendCountdownBroadcast(int state, long time) {
        // One Intent is reused, and each call overwrites its "type" and "time" extras before
        // sending.
        broadcastIntent.setAction(AppConfig.forgetPwdCountdownAction);
        broadcastIntent.putExtra("type", state);
        broadcastIntent.putExtra("time", time);
        sendBroadcast(broadcastIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must exist before startCountdown, which broadcasts through it right away.
        broadcastIntent = new Intent();
		startCountdown();
    }
}
