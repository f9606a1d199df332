/*
 * Holds the title view of an evaluation row and, for question rows only, the nested option list.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

import com.pelteno.dtmos.widget.MyListView;

public class EvaluateHolder {

	public EvaluateHolder(EvaluateAdapter adapter) {
		owner = adapter;
	}

	public TextView titleView;
	public MyListView optionsList;
	final EvaluateAdapter owner;
}
