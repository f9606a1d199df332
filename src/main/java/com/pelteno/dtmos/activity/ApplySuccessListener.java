/*
 * After a successful registration, opens TraineeMainHomeActivity with the titleName extra, closes
 * the registration screen and slides it out to the right.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.miaxis.dtmos.R;

class ApplySuccessListener implements DialogInterface.OnClickListener {
    final ApplyResultHandler host;

    ApplySuccessListener(ApplyResultHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("titleName", "学员");
        intent.setClass(host.activity, TraineeMainHomeActivity.class);
        host.activity.startActivity(intent);
        host.activity.finish();
        // The transition is overridden after finish, so it applies to this screen's exit.
        host.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
