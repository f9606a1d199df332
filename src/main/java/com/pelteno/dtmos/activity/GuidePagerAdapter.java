/*
 * Feeds the guide ViewPager from the activity's prebuilt guideViews list. A page's view is added
 * to the pager when the page is instantiated and removed when it is destroyed.
 */
package com.pelteno.dtmos.activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages are the prebuilt views in guideViews; each view is its own page key.
 */
class GuidePagerAdapter extends android.support.v4.view.PagerAdapter{

	final GuideViewDemoActivity activity;
	
	GuidePagerAdapter(GuideViewDemoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public Parcelable saveState() {
		// No state is saved, so restoreState has nothing to restore.
		return null;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager)container).addView(activity.guideViews.get(position));
		// The same view that was just added is returned, so isViewFromObject can match it by
		// identity.
		return activity.guideViews.get(position);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView(activity.guideViews.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public int getCount() {
		// The page count always equals the size of guideViews.
		return activity.guideViews.size();
	}

	@Override
	public void finishUpdate(View container) {
	}
}
