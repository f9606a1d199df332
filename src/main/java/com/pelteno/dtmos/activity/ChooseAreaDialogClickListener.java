/*
 * Applies a county picked from a list dialog: the name goes to the view and the code at the same
 * index goes to countyId, so countyNames and countyCodes must be index-aligned.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class ChooseAreaDialogClickListener implements DialogInterface.OnClickListener {
	final TraineeChooseAreaActivity activity;
	
	ChooseAreaDialogClickListener(TraineeChooseAreaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.countyView.setText(activity.countyNames[which]);
		activity.countyId = activity.countyCodes[which];
	}
}
