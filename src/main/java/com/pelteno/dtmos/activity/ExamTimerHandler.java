/*
 * Runs on the handler's own thread, so it may change countdownText; CountdownTask only sends it
 * messages with what 0.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Counts the exam time down by one second per tick and shows it as mm:ss. At zero the timer stops
 * and the time-up dialog asks to submit.
 */
class ExamTimerHandler extends Handler {
    final TraineeSimulateTestActivity activity;

    ExamTimerHandler(TraineeSimulateTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A closed exam (left with Back) stops counting instead of asking to submit.
        if (activity.isFinishing()) {
            activity.timer.cancel();
            return;
        }
        // Ignores ticks that were already queued after zero was reached, so the time never goes
        // negative and the dialog never shows twice.
        if (activity.remainingSeconds <= 0) {
            return;
        }
        activity.remainingSeconds--;
        // Example: with 125 seconds left, the count becomes 124, shown as 02:04.
        activity.countdownText.setText(String.format("%02d:%02d", activity.remainingSeconds / 60, activity.remainingSeconds % 60));
        if (activity.remainingSeconds == 0) {
            activity.timer.cancel();
            activity.showTimeUpDialog();
        }
    }
}
