/*
 * Caches one coach pass-rate row's text views so getView avoids repeated findViewById calls.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class CoachRateViewHolder{
	TextView nameView;
	TextView detailView;
	TextView unpassNumView;//不通过人数
	TextView passNumView;//通过人数
	TextView passRateView;//通过率
}
