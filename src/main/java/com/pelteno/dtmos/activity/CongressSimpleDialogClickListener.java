/*
 * Applies a name picked from a list dialog by storing it as coachName and showing it in the
 * teacher view. Unlike the coach listener, it does not set teacherName.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class CongressSimpleDialogClickListener implements DialogInterface.OnClickListener {
	final TraineeCongressActivity activity;
	private final String[] items;
	
	CongressSimpleDialogClickListener(TraineeCongressActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.coachName = items[which];
		activity.teacherView.setText(items[which]);
	}
}
