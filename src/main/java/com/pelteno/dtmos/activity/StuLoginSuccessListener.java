/*
 * Click handler for StuLoginTask's success dialog. It opens TraineeMainHomeActivity with titleName
 * set and a left-push animation.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.view.View;

import com.miaxis.dtmos.R;

class StuLoginSuccessListener implements View.OnClickListener {
    final StuLoginTask loginTask;

    StuLoginSuccessListener(StuLoginTask loginTask) {
        this.loginTask = loginTask;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("titleName", "学员");
        intent.setClass(loginTask.activity, TraineeMainHomeActivity.class);
        loginTask.activity.startActivity(intent);
        loginTask.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // finish removes the login screen, so Back from the home screen does not return to it.
        loginTask.activity.finish();
    }
}
