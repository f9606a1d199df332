/*
 * Empties the identity-number field and returns focus to it for re-entry.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class ClearFieldListener implements DialogInterface.OnClickListener {
    final TraineeApplyActivity activity;

    ClearFieldListener(TraineeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.identifyNumEt.setText("");
        // The field is made focusable first so that requestFocus can take effect.
        activity.identifyNumEt.setFocusable(true);
        activity.identifyNumEt.requestFocus();
    }
}
