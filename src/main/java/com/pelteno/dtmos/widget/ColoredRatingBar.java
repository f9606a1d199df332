/*
 * Display-only small rating bar set up in code; the settings come after super, so they override
 * any star count, step or indicator flag given in XML.
 */
package com.pelteno.dtmos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * 只用于显示的评分星条：5颗星，步长0.5
 */
public class ColoredRatingBar extends RatingBar {

	public ColoredRatingBar(Context context) {
		this(context, null);
	}

	public ColoredRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.ratingBarStyleSmall);
		setIsIndicator(true);
		setNumStars(5);
		setStepSize(0.5f);
	}
}
