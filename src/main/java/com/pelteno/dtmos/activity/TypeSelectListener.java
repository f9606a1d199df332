/*
 * Handles a subject choice from a list dialog. It shows the chosen item, sets subjectName and
 * reloads the statistics from page 1.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class TypeSelectListener implements DialogInterface.OnClickListener{

	final CoachStatisticaFormActivity activity;
	private final String [] items;
	
	TypeSelectListener(CoachStatisticaFormActivity activity,String [] items){
		this.activity = activity;
		this.items = items;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.subjectView.setText(items[which]);
		// Index 0 maps to subject "2" and every other index to "3", so picking the second item
		// sends courseId "3".
		if(which == 0){
			activity.subjectName = "2";
		}else{
			activity.subjectName = "3";
		}
		if(!activity.helper.isShowing()){
			activity.helper.show(activity, activity.statusContainer);
		}
		activity.pageIndex = 1;
		activity.loadType = 1;
		activity.loadData();
	}
}
