/*
 * Highlights the indicator that matches the selected guide page and resets every other indicator.
 */
package com.pelteno.dtmos.activity;

import com.miaxis.dtmos.R;

class GuidePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final GuideViewDemoActivity activity;
	
	GuidePageChangeListener(GuideViewDemoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// position must be a valid index into indicators.
		for (int i = 0; i < activity.indicators.length; i++) {
			// The selected indicator is set again on each pass; only indices other than position
			// are switched back to the plain drawable.
			activity.indicators[position].setBackgroundResource(R.drawable.page_indicator_focused);
			if (position != i) {
				activity.indicators[i].setBackgroundResource(R.drawable.page_indicator);
			}
		}
	}
}
