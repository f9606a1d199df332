/*
 * Handles the button of the alert shown when trainee info fails to load. It closes the loading
 * dialog if there is one, then opens TraineePersonalCenterActivity with a slide transition.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.miaxis.dtmos.R;

class ReturnToCenterClickListener implements DialogInterface.OnClickListener {
    final UserInfoHandler handler;

    ReturnToCenterClickListener(UserInfoHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getLoadingDialog may return null, so it is checked before close is called.
        if (handler.activity.getLoadingDialog() != null) {
            handler.activity.getLoadingDialog().close();
        }
        Intent intent = new Intent(handler.activity,
                TraineePersonalCenterActivity.class);
        handler.activity.startActivity(intent);
        handler.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
