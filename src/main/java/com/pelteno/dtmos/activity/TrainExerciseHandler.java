/*
 * Advances the exercise to the next question for every message it receives, ignoring the message's
 * what and contents.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.os.Message;

class TrainExerciseHandler extends Handler {
    final TrainExerciseActivity activity;

    TrainExerciseHandler(TrainExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.nextQuestion();
    }
}
