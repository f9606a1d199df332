/*
 * Handles the end date picked for SchoolQueryCoachThroughtRateActivity. It checks the date against
 * the start date text. If the date is accepted, paging restarts at page 1 and the list reloads; if
 * not, a tip dialog is shown and the end field is cleared.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.wv.DatePickListener;

class EndDatePickedListener implements DatePickListener {
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onDateSet(int year, int month, int dayOfMonth, int hourOfDay,
			int minuteOfHour) {
		String dateString = String.format("%02d-%02d-%02d", year, month, dayOfMonth);
		String startDateStr = activity.startDateView.getText().toString();
		// With no start date there is nothing to compare, so the end date is stored and no reload
		// happens.
		if ("".equals(startDateStr)) {
			activity.endDateView.setText(dateString);
		} else {
			if (AppUtils.isSameOrAfter(activity.startDateView.getText().toString(), dateString)) {
				activity.endDateView.setText(dateString);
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
	
	EndDatePickedListener(SchoolQueryCoachThroughtRateActivity that) {
		activity = that;
	}
}
