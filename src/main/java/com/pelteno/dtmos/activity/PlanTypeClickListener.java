package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

/**
 * Shows the picked subject option on the plan detail screen and sets subjectCode from the option's
 * index.
 */
class PlanTypeClickListener implements DialogInterface.OnClickListener {
    final CoachMyPlanDetailActivity activity;
    private final String[] options;

    PlanTypeClickListener(CoachMyPlanDetailActivity activity, String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        activity.subjectView.setText(options[which]);
        // Index 0 maps to code 2 and every other index maps to code 3, so a third option would
        // also get 3.
        if (which == 0) {
            activity.subjectCode = "2";
        } else {
            activity.subjectCode = "3";
        }
    }
}
