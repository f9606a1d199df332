/*
 * Builds one equal-width text tab per adapter page in a horizontal scroll strip and colours the
 * selected one. setViewPager must be called after the pager has its adapter, because it reads the
 * count and titles only then; later adapter changes need another call. The host relays page
 * changes: onPageSelected recolours the tabs and onPageScrolled keeps the current tab centred.
 */
package com.pelteno.dtmos.widget.pagertab;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与ViewPager配套的标签条：每页一个标签，点击切换页面。它不在ViewPager上注册监听，
 * 页面事件由宿主转给onPageSelected/onPageScrolled/onPageScrollStateChanged。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private static final int SELECTED_COLOR = 0xFF3F8EDC;

	private final LinearLayout tabsContainer;
	private ViewPager pager;
	private int selectedPosition;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		// With fillViewport the container fills the strip's width, so a few tabs stretch to fill
		// it.
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		tabsContainer.removeAllViews();
		PagerAdapter adapter = viewPager.getAdapter();
		// A pager with no adapter yields an empty strip.
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(24, 16, 24, 16);
			// Copied to a final local so that each click handler keeps its own index.
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// Highlights the pager's current page from the start.
		selectedPosition = viewPager.getCurrentItem();
		updateTabs();
	}

	public void onPageSelected(int position) {
		selectedPosition = position;
		updateTabs();
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			// Centres the tab, moved on by the scroll fraction: tab left 200, width 100, offset
			// 0.5 and strip width 400 give 200 + 50 − 200 + 50 = 100.
			smoothScrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - getWidth() / 2
					+ tab.getWidth() / 2, 0);
		}
	}

	public void onPageScrollStateChanged(int state) {
	}

	private void updateTabs() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			// Every child is a TextView added by setViewPager.
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			boolean selected = i == selectedPosition;
			tab.setTextColor(selected ? SELECTED_COLOR : Color.DKGRAY);
			tab.setBackgroundColor(selected ? 0x1A3F8EDC : Color.TRANSPARENT);
		}
	}
}
