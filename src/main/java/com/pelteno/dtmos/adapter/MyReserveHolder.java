package com.pelteno.dtmos.adapter;

import android.widget.TextView;

/**
 * Row view cache for MyReserveAdapter. evaluateView is the per-row evaluate button.
 */
class MyReserveHolder {
	
	TextView titleView;
	TextView contentView;
	TextView nameView ;
	TextView timeView;
	TextView evaluateView;
	
}
