/*
 * Holds the Calendar of one tapped day; CalendarCard puts a fresh clone into each in-month cell's
 * tag.
 */
package com.pelteno.dtmos.widget.calendarcard;

import java.util.Calendar;

/**
 * 日历中的一天
 */
public class CalendarCell {

	private final Calendar date;

	public CalendarCell(Calendar date) {
		this.date = date;
	}

	public Calendar getDate() {
		return date;
	}
}
