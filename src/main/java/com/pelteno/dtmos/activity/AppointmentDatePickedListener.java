/*
 * Takes a date picked for SendNewAppointmentActivity and writes it to two places: a year-month-day
 * string on publishTimeTv and a month-day string in selectedSubject. The hour and minute are
 * ignored.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.widget.wv.DatePickListener;

class AppointmentDatePickedListener implements DatePickListener {

	AppointmentDatePickedListener(SendNewAppointmentActivity act) {
		this.activity = act;
	}
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onDateSet(int year, int month, int dayOfMonth, int hourOfDay,
			int minuteOfHour) {
		String dateString = String.format("%d-%02d-%02d", year, month, dayOfMonth);
		// Month 3 and day 7 give "03-07"; the text shown on the view also carries the year in
		// front.
		activity.selectedSubject = String.format("%02d-%02d", month, dayOfMonth);
		activity.publishTimeTv.setText(dateString);
	}
	
	final SendNewAppointmentActivity activity;
}
