/*
 * Single callback that StatusViewHelper fires after switching back to loading.
 */
package com.pelteno.dtmos.util;

/**
 * 点击StatusViewHelper的空数据/加载失败视图时调用
 */
public interface OnRetryListener {

	void onRetry();
}
