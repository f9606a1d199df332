/*
 * Receives the index of the item a user picked from a selection.
 */
package com.pelteno.dtmos.callbacks;

/**
 * 选择结果回调接口
 */
public interface ResultCallback {

	public void onSelected(int index);
}
