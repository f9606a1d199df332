package com.pelteno.dtmos.widget;

/**
 * 首页方块的点击监听
 */
public interface HomeClickListener {

	/** position为方块的编号（布局中的android:tag） */
	void onHomeItemClick(int position);
}
