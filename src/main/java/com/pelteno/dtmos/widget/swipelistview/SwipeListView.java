/*
 * A ListView that, once scrolling stops on the last item, appends a loading footer and calls the
 * bottom listener once. loadingMore blocks further calls until onLoadMoreComplete() removes the
 * footer. BottomScrollListener makes the check, and SwipeListHelper.init is what installs it.
 */
package com.pelteno.dtmos.widget.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 滚到底部时加载更多的ListView：停在最后一项时显示底部的加载视图并调用一次底部监听，
 * 直到onLoadMoreComplete()。滚动监听由SwipeListHelper.init装上。
 */
public class SwipeListView extends ListView {

	/**
	 * Called with the footer view as its argument when the list reaches the bottom.
	 */
	private View.OnClickListener onBottomListener;
	private LinearLayout footer;
	private boolean loadingMore;

	public SwipeListView(Context context) {
		super(context);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnBottomListener(View.OnClickListener listener) {
		onBottomListener = listener;
	}

	/** 结束加载更多，收起底部的加载视图 */
	public void onLoadMoreComplete() {
		loadingMore = false;
		if (footer != null) {
			removeFooterView(footer);
		}
	}

	void onScrollStopped() {
		if (loadingMore || onBottomListener == null || getCount() == 0
				|| getLastVisiblePosition() < getCount() - 1) {
			return;
		}
		// The footer is built once and reused for each load.
		if (footer == null) {
			footer = new LinearLayout(getContext());
			footer.setGravity(Gravity.CENTER);
			footer.addView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
			TextView text = new TextView(getContext());
			text.setText("正在加载…");
			footer.addView(text);
		}
		// The flag is set before the listener runs, so a listener that finishes at once by calling
		// onLoadMoreComplete() leaves the list ready for the next load.
		addFooterView(footer, null, false);
		loadingMore = true;
		onBottomListener.onClick(footer);
	}

	/** 滚动停止时检查是否到底 */
	static class BottomScrollListener implements AbsListView.OnScrollListener {
		private final SwipeListView listView;

		BottomScrollListener(SwipeListView listView) {
			this.listView = listView;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Only the idle state triggers a check, so a fling is checked once, when it stops.
			if (scrollState == SCROLL_STATE_IDLE) {
				listView.onScrollStopped();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	}
}
