/*
 * Applies a coach picked from a list dialog: it stores the name, labels the view by coach type and
 * keeps the identity number in teacherName.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class CongressCoachDialogClickListener implements DialogInterface.OnClickListener {
	final TraineeCongressActivity activity;
	private final String[] items;
	
	CongressCoachDialogClickListener(TraineeCongressActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.coachName = items[which];
		// items and coachList are read at the same index, so they must list the same coaches in
		// the same order. A type other than "1" or "2" leaves the view text unchanged.
		if ("1".equals(activity.coachList.get(which).getType())) {
			activity.teacherView.setText(items[which] + "   " + "实践教练");
		} else if ("2".equals(activity.coachList.get(which).getType())){
			activity.teacherView.setText(items[which] + "   " + "理论教练");
		}
		activity.teacherName = activity.coachList.get(which).getCiIdentifyNum();
	}
}
