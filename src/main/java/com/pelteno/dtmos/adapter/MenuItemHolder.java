/*
 * Keeps the label view of one menu cell and its adapter.
 */
package com.pelteno.dtmos.adapter;

import android.widget.TextView;

class MenuItemHolder {

	final MenuGridAdapter owner;

	MenuItemHolder(MenuGridAdapter adapter) {
		this.owner = adapter;
	}

	// 菜单标签
	TextView label;

}
