/*
 * Dialog button handler that restarts the exercise from the first question by setting index to 0
 * before calling showQuestion.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class ResetIndexListener implements DialogInterface.OnClickListener {
    final TrainExerciseActivity activity;

    ResetIndexListener(TrainExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.index = 0;
        activity.showQuestion();
    }
}
