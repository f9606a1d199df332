/*
 * Lets a coach pick a date on a calendar card. A tap marks the tapped day and shows the helper's
 * loading view over the appointment area for one second, and onRetry shows that view again in the
 * same way. The two month arrows are shown one at a time, and each hides itself and reveals the
 * other. As a result the card only toggles between the current month and the previous one.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.widget.calendarcard.CalendarCard;
import com.pelteno.dtmos.widget.calendarcard.CalendarCell;
import com.pelteno.dtmos.widget.calendarcard.CalendarCellClickListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CoachMakeAppointMentActivity extends BaseActivity implements
		View.OnClickListener, OnRetryListener, CalendarCellClickListener {
	private ImageView prevCalendarIV;
	private ImageView nextCalendarIV;
	private CalendarCard mCalendarCard;
	/**
	 * Stays empty until the first cell tap.
	 */
	private String mSelectDate = "";
	/**
	 * Months relative to today; the arrow toggling keeps it at 0 or -1.
	 */
	private int offSet = 0;
	private View mAppointmentsView;
	@Override
	protected void initData(Bundle savedInstanceState) {

		setContentView(R.layout.activity_coachmakeappoint_layout);

	}
	@Override
	public void onCellClick(View v, CalendarCell cell) {
		// Taps are ignored while the loading view is up, so a second tap cannot restart it.
		if(helper.isLoading()){
			return;
		}
		// The date is kept as zero-padded yyyy-MM-dd in the default locale, and markDate
		// receives this exact string.
		mSelectDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault()).format(cell.getDate().getTime()));
		refreshCalendarDate();
		helper.show(this,mAppointmentsView);
		hideLoadingDelayed();

	}
	private void refreshCalendarDate() {
		mCalendarCard.markDate(mSelectDate);

	}
	// 一秒后隐藏加载视图
	private void hideLoadingDelayed() {
		// The Handler binds to the calling thread's looper; the callers here are UI callbacks, so
		// helper.hide() runs on the main thread.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				helper.hide();

			}
		}, 1000L);
	}
	@Override
	protected void initViews() {
		mCalendarCard = (CalendarCard) findViewById(R.id.show_calendarcard_appoint);
		prevCalendarIV = (ImageView) findViewById(R.id.btn_show_calendar_card_pre);
		nextCalendarIV = (ImageView) findViewById(R.id.btn_show_calendar_card_next);
		mAppointmentsView = findViewById(R.id.coach_fl_appointment);
	}

	@Override
	protected void initListeners() {
		mCalendarCard.setOnCellItemClick(this);
		helper.setOnRetryListener(this);
		prevCalendarIV.setOnClickListener(this);
		nextCalendarIV.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		prevCalendarIV.setVisibility(View.VISIBLE);
		// Starts on the current month, where only the backward arrow applies.
		nextCalendarIV.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// A fresh calendar at today's date is shifted by the whole offset on each click, so the
		// shift is absolute rather than cumulative: offSet -1 shows last month and 0 shows this
		// month.
		Calendar calendar = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.btn_show_calendar_card_pre:
			// 向前翻日历
			offSet--;
			calendar.add(Calendar.MONTH, offSet);
			prevCalendarIV.setVisibility(View.GONE);
			nextCalendarIV.setVisibility(View.VISIBLE);
			mCalendarCard.setDateDisplay(calendar);
			mCalendarCard.refresh();
			break;
		case R.id.btn_show_calendar_card_next:
			// 向后翻日历
			offSet++;
			calendar.add(Calendar.MONTH, offSet);
			prevCalendarIV.setVisibility(View.VISIBLE);
			nextCalendarIV.setVisibility(View.GONE);
			mCalendarCard.setDateDisplay(calendar);
			mCalendarCard.refresh();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRetry() {
		// Repeats the cell-tap display without changing the marked date.
		helper.show(this, mAppointmentsView);
		hideLoadingDelayed();
	}

}
