/*
 * Keeps the checkbox of one option row for reuse through the row tag.
 */
package com.pelteno.dtmos.adapter;

import android.widget.CheckBox;

public class OptionHolder {

	public OptionHolder(OptionAdapter adapter) {
		owner = adapter;
	}

	public CheckBox checkBox;
	final OptionAdapter owner;

}
