package com.pelteno.dtmos.widget.pulltorefresh;

/**
 * 拉动方向：控件允许的方向，以及一次拉动的方向
 */
public enum PullMode {
	/** 从顶部下拉（刷新） */
	PULL_DOWN_TO_REFRESH,
	/** 从底部上拉（加载下一页） */
	PULL_UP_TO_REFRESH,
	/** 两个方向都可以 */
	BOTH
}
