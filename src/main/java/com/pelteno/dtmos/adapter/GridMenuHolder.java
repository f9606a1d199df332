/*
 * Keeps a grid cell's label view for reuse through the row tag.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class GridMenuHolder {
	
	TextView labelView;

	GridMenuHolder(GridMenuAdapter adapter) {
		owner = adapter;
	}

	final GridMenuAdapter owner;
}
