/*
 * Handles a choice in the appointment-type list: it closes the dialog, shows the chosen label in
 * subjectTv and records its code in selectedPlanTime.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class AppointmentTypeListener implements DialogInterface.OnClickListener {
    final SendNewAppointmentActivity activity;
    private final String[] items;

    AppointmentTypeListener(SendNewAppointmentActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.subjectTv.setText(this.items[which]);

        // Position 0 maps to "2"; every other position maps to "3".
        if (which == 0) {
            activity.selectedPlanTime = "2";
        } else {
            activity.selectedPlanTime = "3";
        }
    }
}
