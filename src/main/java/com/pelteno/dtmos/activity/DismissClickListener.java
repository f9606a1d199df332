/*
 * Click handler that dismisses the activity's change popup window whenever its view is tapped.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TrainExerciseActivity activity;

    DismissClickListener(TrainExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.changepopupWindow.dismiss();
    }
}
