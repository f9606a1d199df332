/*
 * Handles a choice in the sex picker: it closes the dialog and shows the entry of sexOptions at
 * the chosen position in sexTv.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class SelectItemListener implements DialogInterface.OnClickListener {
    final TraineeApplyActivity activity;

    SelectItemListener(TraineeApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.sexTv.setText(activity.sexOptions[which]);
    }
}
