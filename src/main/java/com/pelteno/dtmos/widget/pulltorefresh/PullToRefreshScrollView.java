/*
 * Wraps a ScrollView for pull-down only. Children added after construction, such as those inflated
 * from layout XML, go into the ScrollView.
 */
package com.pelteno.dtmos.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * 包装ScrollView的下拉刷新控件，只能下拉；布局中写在本控件内的内容放进ScrollView
 */
public class PullToRefreshScrollView extends PullRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context) {
		return new ScrollView(context);
	}

	@Override
	protected PullMode getDefaultMode() {
		return PullMode.PULL_DOWN_TO_REFRESH;
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// While the base constructor runs, refreshableView is still unset, so the header, the
		// ScrollView and the footer go into this control itself; after that, every added child
		// goes into the ScrollView.
		if (getRefreshableView() == null) {
			super.addView(child, index, params);
		} else {
			getRefreshableView().addView(child, index, params);
		}
	}
}
