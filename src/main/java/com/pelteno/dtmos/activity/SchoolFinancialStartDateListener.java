/*
 * Handles a picked start date on SchoolFinancialSheetActivity; with no end date it is only stored,
 * otherwise the two dates are checked and, for a non-empty costType, the sheet is reloaded from
 * page 1.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.wv.DatePickListener;

final class SchoolFinancialStartDateListener implements DatePickListener {
	
	final SchoolFinancialSheetActivity activity;
	
	SchoolFinancialStartDateListener(SchoolFinancialSheetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day, int hour, int minute) {
		String sd = String.format("%02d-%02d-%02d", year, month, day);
		if ("".equals(activity.endDateView.getText().toString())) {
			activity.startDateView.setText(sd);
		} else if (AppUtils.isSameOrAfter(sd, activity.endDateView.getText().toString())) {
			activity.startDateView.setText(sd);
			// Without a costType the accepted start date is kept but loadData is not called, so
			// pageNo and refreshMode stay unchanged.
			if (!"".equals(activity.costType)) {
				if (!activity.helper.isLoading()) {
					activity.helper.show(activity, activity.contentLayout);
				}
				activity.pageNo = 1;
				activity.refreshMode = 1;
				activity.loadData();
			}
		} else {
			TipDialog.create(activity, "结束时间不能早于开始时间", true).show();
			activity.endDateView.setText("");
		}
	}
	
	@Override
	public void onCancel() {}

}
