/*
 * Vertical layout of a text view capped at three lines with a clickable toggle label below it.
 * Each toggle click flips the expanded flag and switches both the line cap and the label.
 */
package com.pelteno.dtmos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 折叠显示的文字，点击“展开”/“收起”切换
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

	private static final int COLLAPSED_LINES = 3;

	private final TextView textView;
	private final TextView toggle;
	/**
	 * Starts false, which matches the three-line cap and the first label.
	 */
	private boolean expanded;

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		textView = new TextView(context);
		textView.setMaxLines(COLLAPSED_LINES);
		toggle = new TextView(context);
		toggle.setGravity(Gravity.END);
		toggle.setText("展开");
		toggle.setTextColor(0xFF3F8EDC);
		toggle.setOnClickListener(this);
		addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setText(CharSequence text) {
		// Replacing the text keeps the current expanded state.
		textView.setText(text);
	}

	@Override
	public void onClick(View v) {
		expanded = !expanded;
		// Integer.MAX_VALUE lifts the line cap entirely.
		textView.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
		toggle.setText(expanded ? "收起" : "展开");
	}
}
