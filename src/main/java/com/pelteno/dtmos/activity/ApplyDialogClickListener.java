/*
 * Handles a choice in a list dialog by closing the dialog and writing the car-type option at the
 * tapped index into the activity's text view.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class ApplyDialogClickListener implements DialogInterface.OnClickListener {
	final TraineeApplyActivity activity;
	
	ApplyDialogClickListener(TraineeApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.carTypeTv.setText(activity.carTypeOptions[which]);
	}
}
