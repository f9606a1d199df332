package com.pelteno.dtmos.widget.pulltorefresh;

/**
 * 下拉刷新控件的状态
 */
public enum PullState {
	/** 未拉动 */
	RESET,
	/** 拉动中，未到松开刷新的距离 */
	PULL_TO_REFRESH,
	/** 已到松开即刷新的距离 */
	RELEASE_TO_REFRESH,
	/** 正在刷新，等待onRefreshComplete() */
	REFRESHING
}
