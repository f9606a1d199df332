package com.pelteno.dtmos.widget.wv;

/**
 * WheelDatePicker的结果监听
 */
public interface DatePickListener {

	/** 确定；month从1开始 */
	void onDateSet(int year, int month, int day, int hour, int minute);

	/** 取消或关闭 */
	void onCancel();
}
