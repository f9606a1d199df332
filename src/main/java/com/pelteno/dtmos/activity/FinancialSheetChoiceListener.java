/*
 * Applies a cost-type choice from a dialog list to SchoolFinancialSheetActivity. It then reloads
 * from the first page with refreshMode 1, so the new results replace the old rows.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;

class FinancialSheetChoiceListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		
		activity.costTypeView.setText(choices[which]);
		
		// Index 0 maps to cost type "1", and every other index maps to "2".
		if (which == 0) {
			activity.costType = "1";
		} else {
			activity.costType = "2";
		}

		if (!activity.helper.isLoading()) {
			activity.helper.show(activity, activity.contentLayout);
		}
		activity.pageNo = 1;
		activity.refreshMode = 1;
		activity.loadData();
	}

	final SchoolFinancialSheetActivity activity;
	private final String[] choices;

	FinancialSheetChoiceListener(SchoolFinancialSheetActivity activity, String[] choices) {
		this.activity = activity;
		this.choices = choices;
	}
}
