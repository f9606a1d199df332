/*
 * Tile layout that reads its number from its tag when clicked and passes the number to the
 * listener.
 */
package com.pelteno.dtmos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 首页方块，编号写在布局的android:tag中，点击时把编号交给HomeClickListener
 */
public class HomeIndexRelativeLayout extends RelativeLayout implements View.OnClickListener {

	private HomeClickListener homeClickListener;

	public HomeIndexRelativeLayout(Context context) {
		super(context);
	}

	public HomeIndexRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnHomeClick(HomeClickListener listener) {
		homeClickListener = listener;
		// A null listener also detaches this view's click handler.
		setOnClickListener(listener == null ? null : this);
	}

	@Override
	public void onClick(View v) {
		if (homeClickListener != null && getTag() != null) {
			// The tag is trimmed before parsing, so " 3 " gives 3; a tag that is not a number
			// throws NumberFormatException.
			homeClickListener.onHomeItemClick(Integer.parseInt(getTag().toString().trim()));
		}
	}
}
