/*
 * Single-line marquee text that scrolls without limit.
 */
package com.pelteno.dtmos.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行滚动（跑马灯）显示的TextView
 */
public class RollTextView extends TextView {

	public RollTextView(Context context) {
		this(context, null);
	}

	public RollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	@Override
	public boolean isFocused() {
		// Reporting focus here lets the marquee run even when the view does not hold focus.
		return true;
	}
}
