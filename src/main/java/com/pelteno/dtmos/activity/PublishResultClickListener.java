/*
 * Click handler for the success dialog built in PublishPlanTask; it reaches the activity through
 * task.activity.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

/**
 * Finishes the detail screen once the user confirms the code "0" reply from PublishPlanTask.
 */
class PublishResultClickListener implements View.OnClickListener {
    final PublishPlanTask task;

    PublishResultClickListener(PublishPlanTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.activity.finish();
        // Set right after finish, so the closing screen slides out to the right, the reverse of
        // the push-left used when screens open.
        task.activity.overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }
}
