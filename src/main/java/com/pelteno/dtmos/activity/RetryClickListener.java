package com.pelteno.dtmos.activity;

import android.view.View;

/**
 * Button handler for the dialog shown on code "0"; calls c() on the activity's pager adapter.
 */
class RetryClickListener implements View.OnClickListener {
    final SaveEvaluationTask task;

    RetryClickListener(SaveEvaluationTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.activity.pagerAdapter.c();
    }
}
