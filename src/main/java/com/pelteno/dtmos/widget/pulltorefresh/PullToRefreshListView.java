/*
 * Wraps a ListView and allows pulls both ways: down to reload and up to load the next page.
 */
package com.pelteno.dtmos.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 包装ListView的下拉刷新控件，下拉刷新、上拉加载下一页
 */
public class PullToRefreshListView extends PullRefreshBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 列表的第一项是一个不可点的空头部（调用者的行位置因此从1开始） */
	@Override
	protected ListView createRefreshableView(Context context) {
		ListView listView = new ListView(context);
		// Null data and false keep this header from being selected or sent to item clicks.
		listView.addHeaderView(new View(context), null, false);
		return listView;
	}

	@Override
	protected PullMode getDefaultMode() {
		return PullMode.BOTH;
	}
}
