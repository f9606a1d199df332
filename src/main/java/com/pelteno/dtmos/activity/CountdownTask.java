/*
 * Scheduled on the activity's Timer, each run sends an empty message with what 0 to
 * activity.handler, which does all counting and view updates itself.
 */
package com.pelteno.dtmos.activity;

import java.util.TimerTask;

/**
 * One tick of the mock exam's countdown. It runs on the Timer's thread, so it only posts to the
 * activity's handler, which updates the screen.
 */
class CountdownTask extends TimerTask {
    final TraineeSimulateTestActivity activity;

    CountdownTask(TraineeSimulateTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
