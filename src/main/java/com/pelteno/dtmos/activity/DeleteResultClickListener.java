/*
 * Closes the plan detail screen with a slide transition when the dialog shown after a successful
 * delete is pressed, reaching the screen through its DeletePlanTask.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

class DeleteResultClickListener implements View.OnClickListener {
    final DeletePlanTask task;

    DeleteResultClickListener(DeletePlanTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.finish();
        task.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
