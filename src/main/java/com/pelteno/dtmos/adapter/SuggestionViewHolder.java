/*
 * Caches one suggestion row's text views, including its tappable detail view.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class SuggestionViewHolder{
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView detailView;
}
