/*
 * Closes the change popup when the back or home key reaches the view, for any key action, down or
 * up.
 */
package com.pelteno.dtmos.activity;

import android.view.KeyEvent;
import android.view.View;

class DismissKeyListener implements View.OnKeyListener {
    final TrainExerciseActivity activity;

    DismissKeyListener(TrainExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            activity.changepopupWindow.dismiss();
        }
        // Returns false so the key event is not consumed.
        return false;
    }
}
