/*
 * Positive-button handler for SchoolListHandler's timeout dialog: it closes the activity's loading
 * dialog if there is one, then finishes the activity.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
    final SchoolListHandler handler;

    FinishOnClickListener(SchoolListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (handler.activity.getLoadingDialog() != null) {
            handler.activity.getLoadingDialog().close();
        }
        handler.activity.finish();
    }
}
