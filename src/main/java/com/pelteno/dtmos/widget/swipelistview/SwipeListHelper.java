/*
 * Installs a BottomScrollListener on a SwipeListView; without this call the list never loads more
 * at its bottom. One shared instance is created on first use.
 */
package com.pelteno.dtmos.widget.swipelistview;

import android.content.Context;

/**
 * 给SwipeListView装上到底加载的滚动监听
 */
public class SwipeListHelper {

	private static SwipeListHelper instance;

	private SwipeListHelper() {
	}

	public static synchronized SwipeListHelper getInstance() {
		if (instance == null) {
			instance = new SwipeListHelper();
		}
		return instance;
	}

	public void init(SwipeListView listView, Context context) {
		listView.setOnScrollListener(new SwipeListView.BottomScrollListener(listView));
	}
}
