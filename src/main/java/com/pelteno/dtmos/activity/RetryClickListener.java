package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.pelteno.dtmos.fragment.MyReserveFragment;

/**
 * Button handler for the dialog shown on code "0"; reloads the reservation page shown, so the rated
 * row shows as evaluated.
 */
class RetryClickListener implements View.OnClickListener {
    final SaveEvaluationTask task;

    RetryClickListener(SaveEvaluationTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        for (Fragment page : task.activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof MyReserveFragment && page.getUserVisibleHint()) {
                ((MyReserveFragment) page).onRetry();
            }
        }
    }
}
