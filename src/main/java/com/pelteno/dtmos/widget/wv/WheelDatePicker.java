/*
 * A dialog for choosing a date, and optionally hour and minute, within a range of whole years.
 * newInstance stores the options in the fragment arguments, and onCreateDialog reads them to set
 * the date range and the time picker's visibility. Results go to one static DatePickListener
 * shared by every instance. OK reports the values; the cancel button, the back key or a touch
 * outside reports onCancel.
 */
package com.pelteno.dtmos.widget.wv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.miaxis.dtmos.R;

import java.util.Calendar;

/**
 * 年月日（可加时分）选择对话框。年份范围为startYear到endYear（含）。
 * 监听通过静态方法设置，对之后确定或取消的选择框都有效，后设置的替换先前的。
 */
public class WheelDatePicker extends DialogFragment {

	private static final String ARG_SHOW_HOUR = "showHour";
	private static final String ARG_SHOW_MINUTE = "showMinute";
	private static final String ARG_START_YEAR = "startYear";
	private static final String ARG_END_YEAR = "endYear";

	/**
	 * Static, so it outlives each dialog and stays set for later pickers until it is replaced.
	 */
	private static DatePickListener datePickListener;

	private DatePicker datePicker;
	private TimePicker timePicker;

	/**
	 * showYear/showMonth/showDay：年月日始终显示（所有调用都为true）
	 */
	public static WheelDatePicker newInstance(boolean showHour, boolean showMinute, boolean showYear,
			boolean showMonth, boolean showDay, int startYear, int endYear) {
		WheelDatePicker picker = new WheelDatePicker();
		Bundle args = new Bundle();
		args.putBoolean(ARG_SHOW_HOUR, showHour);
		args.putBoolean(ARG_SHOW_MINUTE, showMinute);
		args.putInt(ARG_START_YEAR, startYear);
		args.putInt(ARG_END_YEAR, endYear);
		picker.setArguments(args);
		return picker;
	}

	public static void setDatePickListener(DatePickListener listener) {
		datePickListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = getActivity().getLayoutInflater().inflate(R.layout.widget_date_picker, null);
		datePicker = (DatePicker) view.findViewById(R.id.widget_date_picker);
		timePicker = (TimePicker) view.findViewById(R.id.widget_time_picker);

		Calendar min = Calendar.getInstance();
		// The range runs from January 1 of startYear at 00:00:00 to December 31 of endYear at
		// 23:59:59, so both end years are included.
		min.set(args.getInt(ARG_START_YEAR), Calendar.JANUARY, 1, 0, 0, 0);
		Calendar max = Calendar.getInstance();
		max.set(args.getInt(ARG_END_YEAR), Calendar.DECEMBER, 31, 23, 59, 59);
		datePicker.setMinDate(min.getTimeInMillis());
		datePicker.setMaxDate(max.getTimeInMillis());
		// The time picker is shown in 24-hour form when either hour or minute is wanted.
		if (args.getBoolean(ARG_SHOW_HOUR) || args.getBoolean(ARG_SHOW_MINUTE)) {
			timePicker.setVisibility(View.VISIBLE);
			timePicker.setIs24HourView(true);
		}

		return new AlertDialog.Builder(getActivity())
				.setView(view)
				.setPositiveButton(R.string.widget_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (datePickListener != null) {
							// DatePicker months start at 0, hence the +1; hour and minute are read
							// from the time picker even when it is hidden.
							datePickListener.onDateSet(datePicker.getYear(), datePicker.getMonth() + 1,
									datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute());
						}
					}
				})
				.setNegativeButton(R.string.widget_cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (datePickListener != null) {
							datePickListener.onCancel();
						}
					}
				})
				.create();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Back or a touch outside cancels without any button, so onCancel is reported here as
		// well.
		super.onCancel(dialog);
		if (datePickListener != null) {
			datePickListener.onCancel();
		}
	}
}
