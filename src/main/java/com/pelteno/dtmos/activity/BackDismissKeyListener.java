/*
 * Closes the activity's change popup when the back or home key reaches the view.
 */
package com.pelteno.dtmos.activity;

import android.view.KeyEvent;
import android.view.View;

class BackDismissKeyListener implements View.OnKeyListener {
    final TrainExerciseActivity activity;

    BackDismissKeyListener(TrainExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            activity.changepopupWindow.dismiss();
        }
        // Returning false leaves the key event unconsumed, so other handlers still receive it.
        return false;
    }
}
