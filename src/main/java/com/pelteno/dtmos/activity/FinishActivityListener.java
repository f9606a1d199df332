/*
 * Button handler for the save-confirmation dialog that closes the appointment screen owned by the
 * task and slides it out to the right.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

class FinishActivityListener implements View.OnClickListener {
    final SavePlanTask task;

    FinishActivityListener(SavePlanTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.finish();
        task.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
