/*
 * Waits one second, then sends message 1 to the activity's handler, provided index still equals
 * requestId.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;

class DelayedMessageThread extends Thread {
    final TrainExerciseActivity activity;
    private final int requestId;

    DelayedMessageThread(TrainExerciseActivity activity, int requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        try {
            sleep(1000L);
        } catch (Exception ignored) {
        } finally {
            // A changed index means the user has moved on, so the stale advance is dropped; an
            // interrupted sleep still reaches this check.
            if (requestId == activity.index) {
                Message message = new Message();
                message.what = 1;
                activity.handler.sendMessage(message);
            }
        }
    }
}
