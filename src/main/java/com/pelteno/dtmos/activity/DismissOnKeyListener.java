/*
 * Closes activity.summaryPopup when Back or Home reaches a view this listener is set on; every
 * other key passes through untouched.
 */
package com.pelteno.dtmos.activity;

import android.view.KeyEvent;
import android.view.View;

/**
 * Back or Home on the answer sheet closes it; returning false leaves the key to other handlers.
 */
class DismissOnKeyListener implements View.OnKeyListener {
    final TraineeSimulateTestActivity activity;

    DismissOnKeyListener(TraineeSimulateTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            activity.summaryPopup.dismiss();
        }
        // Never reports the key as consumed, even after the popup closes, so the event still goes
        // on to any later handler.
        return false;
    }
}
