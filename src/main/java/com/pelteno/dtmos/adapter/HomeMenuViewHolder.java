/*
 * Holds a grid cell's label view plus the adapter that created it.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class HomeMenuViewHolder{
	
	HomeMenuViewHolder(HomeMenuAdapter adapter) {
		this.adapter = adapter;
	}

	final HomeMenuAdapter adapter;
	
	TextView labelView;

}
