/*
 * Caches the views of one coach-rating row, so CoachEvaluateAdapter finds them once at inflation
 * and reads them back from the row's tag on reuse.
 */
package com.pelteno.dtmos.adapter;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelteno.dtmos.widget.ColoredRatingBar;

public class CoachEvaluateHolder {
	
	RelativeLayout notEvaluatedLayout;
    RelativeLayout evaluatedLayout;
	ColoredRatingBar qualityBar;
    ColoredRatingBar serviceBar;
    Button notEvaluatedButton;
    TextView coachNameView;

	public CoachEvaluateHolder(CoachEvaluateAdapter adapter) {
		owner = adapter;
	}

	final CoachEvaluateAdapter owner;
}
