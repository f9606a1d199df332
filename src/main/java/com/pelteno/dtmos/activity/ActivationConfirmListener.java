/*
 * Handles the confirm button of the activation-success dialog. It guards against repeated clicks
 * and a missing network, then asks the activity to check phone use.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

import com.pelteno.dtmos.util.AppUtils;

class ActivationConfirmListener implements DialogInterface.OnClickListener {
    final ActivationResultHandler host;

    ActivationConfirmListener(ActivationResultHandler host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!AppUtils.isRepeatClick(host.activity)) {
            if (AppUtils.isNetworkConnected(host.activity)) {
                if (host.activity.getLoadingDialog() != null) {
                    // The loading dialog is optional; without one the check still runs, but
                    // nothing is shown while waiting.
                    host.activity.getLoadingDialog().show("正在连接服务器,请稍等.....");
                }
                host.activity.checkPhoneUse(host.activity.resultHandler);
            } else {
                host.activity.showNetworkError(host.activity);
            }
        }
    }
}
