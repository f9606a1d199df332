package com.pelteno.dtmos.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.menu.MenuItems;

/**
 * Dialog button handler that opens the activation page, titled with the trainee menu entry chosen
 * by the activity's timerPosition.
 */
class TraineeActivateClickListener implements android.content.DialogInterface.OnClickListener {
    final MainHomeHandler host;

    TraineeActivateClickListener(MainHomeHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 激活中页面
        Intent intent = new Intent(host.activity, TraineeActivateActivity.class);
        // timerPosition indexes traineeMenuTitles directly, so it must stay within that array's
        // bounds.
        intent.putExtra("titleName", MenuItems.traineeMenuTitles[host.activity.timerPosition]);
        host.activity.startActivity(intent);
        host.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
