/*
 * Button handler that clears the appointment form through the task so another entry can be saved.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

class ResetFormListener implements View.OnClickListener {
    final SavePlanTask task;

    ResetFormListener(SavePlanTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.clearForm();
    }
}
