/*
 * Positive-button handler for the logout prompt. It hands off to the owner's handleExit, which
 * applies its own exit checks.
 */
package com.pelteno.dtmos.fragment;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final TraineeMenuFragment owner;

    LogoutConfirmListener(TraineeMenuFragment fragment) {
        this.owner = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.handleExit();
    }
}
