package com.pelteno.dtmos.widget.pulltorefresh;

/**
 * 拉动松开后开始刷新时调用；刷新完成后须调用控件的onRefreshComplete()
 */
public interface OnRefreshListener {

	/** 下拉：从第一页重新加载 */
	void onPullDownToRefresh(PullRefreshBase refreshView);

	/** 上拉：加载下一页并追加 */
	void onPullUpToRefresh(PullRefreshBase refreshView);
}
