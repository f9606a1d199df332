/*
 * Plain ProgressBar whose constructors select the horizontal bar style through the default style
 * attribute.
 */
package com.pelteno.dtmos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条（已训练时长）
 */
public class MyProgress extends ProgressBar {

	public MyProgress(Context context) {
		this(context, null);
	}

	public MyProgress(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}
}
