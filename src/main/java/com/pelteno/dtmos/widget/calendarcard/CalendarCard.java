/*
 * Draws a month calendar as a title, a fixed weekday row starting on Sunday, and a 6×7 grid of day
 * cells that the constructor builds once and refresh() relabels. setDateDisplay only stores the
 * month, so callers follow it with refresh(); markDate stores a yyyy-MM-dd string and refreshes by
 * itself. Each in-month cell carries a CalendarCell tag with its own Calendar copy. One shared
 * click handler passes that tag to the listener set with setOnCellItemClick.
 */
package com.pelteno.dtmos.widget.calendarcard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 月历：标题、星期行和6×7的日期格。setDateDisplay选月份，refresh()重建日期格，
 * markDate标出某一天，点击本月的一天时调用CalendarCellClickListener。
 */
public class CalendarCard extends LinearLayout {

	private static final String[] WEEK_DAYS = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int MARK_COLOR = 0xFF3F8EDC;

	/**
	 * Both the marked date and today use this one format, so plain string equality in refresh()
	 * compares whole days.
	 */
	private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
	private final TextView title;
	/**
	 * 42 cells always cover a month: at most 6 leading blanks plus 31 days is 37.
	 */
	private final TextView[] cells = new TextView[42];
	private Calendar displayMonth = Calendar.getInstance();
	private String markedDate;
	private CalendarCellClickListener cellClickListener;

	public CalendarCard(Context context) {
		this(context, null);
	}

	public CalendarCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		title.setPadding(0, 8, 0, 8);
		addView(title);
		LinearLayout weekRow = newRow(context);
		for (String d : WEEK_DAYS) {
			weekRow.addView(newCell(context, d), cellParams());
		}
		addView(weekRow);
		for (int r = 0; r < 6; r++) {
			LinearLayout row = newRow(context);
			for (int c = 0; c < 7; c++) {
				TextView cell = newCell(context, "");
				cell.setOnClickListener(new CellClick());
				cells[r * 7 + c] = cell;
				row.addView(cell, cellParams());
			}
			addView(row);
		}
		refresh();
	}

	public void setOnCellItemClick(CalendarCellClickListener listener) {
		cellClickListener = listener;
	}

	/** 今天，yyyy-MM-dd */
	public String getCurTime() {
		return dayFormat.format(Calendar.getInstance().getTime());
	}

	/** 显示该日期所在的月份，之后调用refresh() */
	public void setDateDisplay(Calendar calendar) {
		// Cloned so that later changes to the caller's Calendar don't move the display.
		displayMonth = (Calendar) calendar.clone();
	}

	/** 标出yyyy-MM-dd这一天并重画 */
	public void markDate(String date) {
		markedDate = date;
		refresh();
	}

	/** 按显示的月份重建日期格 */
	public void refresh() {
		Calendar day = (Calendar) displayMonth.clone();
		day.set(Calendar.DAY_OF_MONTH, 1);
		title.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(day.getTime()));
		int month = day.get(Calendar.MONTH);
		// Steps back to the Sunday that starts the first row: if the 1st is a Wednesday
		// (DAY_OF_WEEK 4), it moves back 3 days, which leaves three blank cells.
		day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
		String today = getCurTime();
		for (TextView cell : cells) {
			boolean inMonth = day.get(Calendar.MONTH) == month;
			String date = dayFormat.format(day.getTime());
			cell.setText(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "");
			// Out-of-month cells get a null tag and are disabled, so CellClick ignores them; each
			// in-month tag gets its own clone because day keeps advancing.
			cell.setTag(inMonth ? new CalendarCell((Calendar) day.clone()) : null);
			cell.setEnabled(inMonth);
			// The mark takes priority over today's highlight: today gets blue text only while it
			// is unmarked.
			boolean marked = inMonth && date.equals(markedDate);
			cell.setBackgroundColor(marked ? MARK_COLOR : Color.TRANSPARENT);
			cell.setTextColor(marked ? Color.WHITE : date.equals(today) ? MARK_COLOR : Color.DKGRAY);
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	private static LinearLayout newRow(Context context) {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(HORIZONTAL);
		return row;
	}

	private static TextView newCell(Context context, String text) {
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 12, 0, 12);
		cell.setText(text);
		return cell;
	}

	private static LayoutParams cellParams() {
		// Zero width with weight 1 splits each row into seven equal columns.
		return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
	}

	private class CellClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (cellClickListener != null && v.getTag() instanceof CalendarCell) {
				cellClickListener.onCellClick(v, (CalendarCell) v.getTag());
			}
		}
	}
}
