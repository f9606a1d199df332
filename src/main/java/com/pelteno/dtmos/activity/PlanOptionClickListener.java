package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

/**
 * Applies the option picked in a list dialog to the plan detail screen, then dismisses the dialog.
 */
class PlanOptionClickListener implements DialogInterface.OnClickListener {
    final CoachMyPlanDetailActivity activity;
    private final String[] options;

    PlanOptionClickListener(CoachMyPlanDetailActivity activity,
                            String[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // options and timeSlotValues are read at the same index, so they must be in the same
        // order. The value at which must parse as an int, or parseInt throws.
        activity.planTimes = options[which];
        activity.timeId = Integer
                .parseInt(activity.timeSlotValues.get(which));
        activity.planTimeView.setText(activity.planTimes);
        dialog.dismiss();
    }
}
