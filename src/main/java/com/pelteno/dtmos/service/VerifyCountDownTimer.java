/*
 * Counts down for VertifyCuontTimerService and reports each step through its
 * sendCountdownBroadcast: state 2 with the remaining milliseconds on every tick, then state 3 with
 * 0 at the end, after which the service is stopped.
 */
package com.pelteno.dtmos.service;

import android.os.CountDownTimer;

/**
 * @description: 验证倒计时，每秒广播剩余时间
 */
public class VerifyCountDownTimer extends CountDownTimer {
    final VertifyCuontTimerService verifyService;

    public VerifyCountDownTimer(VertifyCuontTimerService verifyService, long millisInFuture, long millisInFutureInterval) {
        super(millisInFuture, millisInFutureInterval);
        this.verifyService = verifyService;
    }

    private long remainMills;

    @Override
    public void onFinish() {
        remainMills = 0;
        verifyService.sendCountdownBroadcast(3, remainMills);
        verifyService.stopSelf();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remainMills = millisUntilFinished;
        verifyService.sendCountdownBroadcast(2, remainMills);
    }
}
