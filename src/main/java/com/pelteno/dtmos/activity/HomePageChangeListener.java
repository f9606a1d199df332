/*
 * Page-change listener for the home poster pager that reacts only to selection, passing the new
 * position and POSTER_IDS to selectDot so the indicator dots follow the page.
 */
package com.pelteno.dtmos.activity;

class HomePageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final TraineeMainHomeActivity activity;

    HomePageChangeListener(TraineeMainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.selectDot(position, TraineeMainHomeActivity.POSTER_IDS);
    }

}
