/*
 * Records the plan time picked from the list: the label goes to selectedSubject and planTimeTv,
 * and the matching id from planTimeIds goes to selectedPlanIndex.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class PlanTimeSelectListener implements DialogInterface.OnClickListener {
    final SendNewAppointmentActivity activity;
    private final String[] items;

    PlanTimeSelectListener(SendNewAppointmentActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedSubject = this.items[which];
        //传值ID
        activity.selectedPlanIndex = Integer.parseInt(activity.planTimeIds.get(which));
        activity.planTimeTv.setText(activity.selectedSubject);
        dialog.dismiss();
    }
}
