/*
 * Caches the five text views of one exam statistics row.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class CoachStatisticsHolder {
	TextView name;
	TextView subject;
	TextView examTime;
	TextView result;
	TextView status;
}
