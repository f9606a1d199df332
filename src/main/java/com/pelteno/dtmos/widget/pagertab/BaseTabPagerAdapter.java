/*
 * Subclasses fill pageFragments and getItem hands those entries to the pager. The host forwards
 * page selections, so the page leaving gets onInvisible and the page arriving gets onVisible.
 * selectedPosition remembers the last selected page between these calls.
 */
package com.pelteno.dtmos.widget.pagertab;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.pelteno.dtmos.fragment.AbstractPageFragment;
import com.pelteno.dtmos.fragment.FragmentMarker;

/**
 * 标签页适配器的基类：子类把每页的Fragment放进pageFragments；页面切换时通知前一页onInvisible、
 * 新的一页onVisible
 */
public abstract class BaseTabPagerAdapter extends FragmentPagerAdapter implements FragmentMarker {

	protected AbstractPageFragment[] pageFragments;
	protected final Context context;
	protected final ViewPager pager;
	/**
	 * -1 until the first selection, meaning no page has been shown yet.
	 */
	private int selectedPosition = -1;

	public BaseTabPagerAdapter(FragmentManager fm, int count, Context context, ViewPager pager) {
		super(fm);
		this.pageFragments = new AbstractPageFragment[count];
		this.context = context;
		this.pager = pager;
	}

	@Override
	public Fragment getItem(int position) {
		// Returns the subclass's entry as it is; a slot left empty yields null.
		return pageFragments[position];
	}

	public void onPageSelected(int position) {
		// The range check covers the initial -1, but position itself must be a valid index.
		// Selecting the same page again calls onInvisible and then onVisible on it.
		if (selectedPosition >= 0 && selectedPosition < pageFragments.length
				&& pageFragments[selectedPosition] != null) {
			pageFragments[selectedPosition].onInvisible();
		}
		selectedPosition = position;
		if (pageFragments[position] != null) {
			pageFragments[position].onVisible();
		}
	}

	/** 滑动中无需处理 */
	public void onPageScrolled(int position) {
	}
}
