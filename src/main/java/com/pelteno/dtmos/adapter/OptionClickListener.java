/*
 * Applies a click on one option checkbox to the OptionAdapter's option list and refreshes the
 * adapter.
 */
package com.pelteno.dtmos.adapter;

import android.view.View;

import com.pelteno.dtmos.model.Option;

import java.util.Iterator;

class OptionClickListener implements View.OnClickListener {
	private final int position;
	final OptionAdapter owner;

	OptionClickListener(OptionAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Single choice: clear all options, then select the clicked one
		for (Iterator<Option> iterator = owner.options.iterator(); iterator
				.hasNext();) {
			Option option = iterator.next();
			option.setEO_TYPE("0");
		}
		
		// Only the clicked position matches, so clicking the third of four options leaves "0",
		// "0", "1", "0".
		for (int i = 0; i < owner.options.size(); i++) {
			if (i == position) {
				owner.options.get(position).setEO_TYPE("1");
			}
		}
		// Rebinding resets every checkbox from EO_TYPE, so clicking an already selected box leaves
		// it checked.
		owner.notifyDataSetChanged();
	}
}
