/*
 * Dialog button handler that restores the exercise position to savedIndex and redisplays that
 * question; index changes before showQuestion runs.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class ConfirmJumpListener implements DialogInterface.OnClickListener {
    final TrainExerciseActivity activity;

    ConfirmJumpListener(TrainExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.index = activity.savedIndex;
        activity.showQuestion();
    }
}
