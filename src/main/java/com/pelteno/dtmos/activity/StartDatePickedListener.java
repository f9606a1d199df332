/*
 * Handles the start date picked for SchoolQueryCoachThroughtRateActivity. It checks the date
 * against the end date text. If the date is accepted, paging restarts at page 1 and the list
 * reloads; if not, a tip dialog is shown and the end date field is cleared.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.wv.DatePickListener;

class StartDatePickedListener implements DatePickListener {
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onDateSet(int year, int month, int dayOfMonth, int hourOfDay, int minuteOfHour) {
		String dateString = String.format("%02d-%02d-%02d", year, month, dayOfMonth);
		String endDateStr = activity.endDateView.getText().toString();
		if ("".equals(endDateStr)) {
			activity.startDateView.setText(dateString);
		} else {
			// The picked date goes first and the current end date second, matching
			// EndDatePickedListener, which also passes start before end.
			if (AppUtils.isSameOrAfter(dateString, activity.endDateView.getText().toString())) {
				activity.startDateView.setText(dateString);
				activity.refreshMode = 1;
				activity.pageNo = 1;
				activity.loadData();
			} else {
				TipDialog.create(activity, "结束时间不能早于开始时间", true).show();
				activity.endDateView.setText("");
			}
		}
		
	}
	
	final SchoolQueryCoachThroughtRateActivity activity;
	
	StartDatePickedListener(SchoolQueryCoachThroughtRateActivity that) {
		activity = that;
	}
}
