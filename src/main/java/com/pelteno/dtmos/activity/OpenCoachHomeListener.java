/*
 * Holds the CoachLoginTask, not the activity, and reads loginTask.activity on every click.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.view.View;

import com.miaxis.dtmos.R;

/**
 * Tap handler for the coach login-success dialog: it opens the coach home screen and finishes the
 * login activity.
 */
class OpenCoachHomeListener implements View.OnClickListener {
    final CoachLoginTask loginTask;

    OpenCoachHomeListener(CoachLoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Passes the title text to the next screen as the "titleName" extra.
        intent.putExtra("titleName", "教练");
        intent.setClass(loginTask.activity, CoachMainHomeActivity.class);
        loginTask.activity.startActivity(intent);
        loginTask.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Finishing takes the login screen off the back stack, so Back from the coach home does
        // not return to it.
        loginTask.activity.finish();
    }
}
