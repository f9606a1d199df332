package com.pelteno.dtmos.widget.pulltorefresh;

/**
 * 拉动过程的监听
 */
public interface PullEventListener {

	/** 开始拉动 */
	void onPullStart(PullRefreshBase refreshView);

	/** 每次状态改变；direction为这次拉动的方向 */
	void onPullEvent(PullRefreshBase refreshView, PullState state, PullMode direction);
}
