/*
 * Closes the activation screen when its dialog button is pressed, finishing the activity and then
 * applying the slide-right exit transition.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

import com.miaxis.dtmos.R;

class ActivationCancelListener implements DialogInterface.OnClickListener {
    final ActivationResultHandler host;

    ActivationCancelListener(ActivationResultHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.activity.finish();
        host.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
