/*
 * Caches one enrollment row's four text views for reuse by getView.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class EnrollFormViewHolder{
	TextView posView;
	TextView feeView;
	TextView totalView;
	TextView numView;
}
