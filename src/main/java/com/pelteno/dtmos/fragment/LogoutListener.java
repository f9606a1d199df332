/*
 * Clears the AppConfig login state and forceExit, then finishes the host activity with a
 * slide-right transition. The sync prompt uses it as its negative button, so choosing it logs out
 * without uploading pending records.
 */
package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;

class LogoutListener implements DialogInterface.OnClickListener {
    final TraineeMenuFragment owner;

    LogoutListener(TraineeMenuFragment fragment) {
        this.owner = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        AppConfig.loggedIn = false;
        AppConfig.studentId = null;
        AppConfig.currentStudent = null;
        AppConfig.dataReady = false;
        TraineeMenuFragment.forceExit = false;
        this.owner.getActivity().finish();
        this.owner.getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
