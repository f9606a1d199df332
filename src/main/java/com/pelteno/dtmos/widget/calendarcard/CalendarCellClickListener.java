/*
 * Receives the tapped cell view and its CalendarCell; only days of the displayed month reach it.
 */
package com.pelteno.dtmos.widget.calendarcard;

import android.view.View;

/**
 * 点击CalendarCard中某一天时调用
 */
public interface CalendarCellClickListener {

	void onCellClick(View v, CalendarCell cell);
}
