/*
 * Keeps the four text views of one plan row for reuse through the row tag.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class PlanViewHolder {
	
	TextView titleView;
	TextView contentView;
	TextView nameView;
	TextView timeView ;

}
