/*
 * Closes the plan detail screen with a slide transition when the dialog shown after a successful
 * update is pressed, reaching the screen through its UpdatePlanTask.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

class UpdateResultClickListener implements View.OnClickListener {
    final UpdatePlanTask task;

    UpdateResultClickListener(UpdatePlanTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.finish();
        task.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
