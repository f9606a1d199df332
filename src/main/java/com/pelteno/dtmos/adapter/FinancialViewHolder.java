/*
 * Caches one payment row's five text views for reuse across getView calls.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class FinancialViewHolder{
	TextView nameView;
	TextView identifyView;
	TextView costView;//缴费
	TextView costNumView;//入学人数
	TextView costTotalView;//学费
}
