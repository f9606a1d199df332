/*
 * Negative-button handler for the logout prompt. It does nothing, so the prompt closes and the
 * session is left as it was.
 */
package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final TraineeMenuFragment owner;

    LogoutCancelListener(TraineeMenuFragment fragment) {
        this.owner = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
