/*
 * When the activity has a menuListener, a click on the dialog button selects menu entry 3; with no
 * listener the click does nothing.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final TraineeMainHomeActivity activity;

    DismissDialogListener(TraineeMainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (activity.menuListener != null) {
            activity.menuListener.onSelected(3);
        }
    }
}
