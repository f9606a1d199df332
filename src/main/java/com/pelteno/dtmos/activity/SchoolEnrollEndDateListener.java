/*
 * Handles a picked end date on SchoolEnrollFormActivity: the text goes into endDateView, and when
 * a start date is set the pair is checked before a reload from page 1.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.wv.DatePickListener;

final class SchoolEnrollEndDateListener implements DatePickListener {
	
	final SchoolEnrollFormActivity activity;
	
	SchoolEnrollEndDateListener(SchoolEnrollFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(int year, int month, int day, int hour, int minute) {
		// Each part is zero-padded to at least two digits, so month 3 becomes "03"; a four-digit
		// year passes unchanged.
		String sd = String.format("%02d-%02d-%02d", year, month, day);
		if ("".equals(activity.startDateView.getText().toString())) {
			activity.endDateView.setText(sd);
		} else if (AppUtils.isSameOrAfter(activity.startDateView.getText().toString(), sd)) {
			activity.endDateView.setText(sd);
			if (!activity.helper.isLoading()) {
				activity.helper.show(activity, activity.loadingContainer);
			}
			// Both set to 1 so SchoolEnrollStudentsLoader clears enrollList before adding the
			// first page of the new range.
			activity.pageIndex = 1;
			activity.pageMode = 1;
			activity.loadEnrolls();
		} else {
			TipDialog.create(activity, "结束时间不能早于开始时间", true).show();
			activity.endDateView.setText("");
		}
	}
	
	@Override
	public void onCancel() {}

}
