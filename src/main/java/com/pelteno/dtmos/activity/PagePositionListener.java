/*
 * Page-change listener that writes each newly selected position into the static
 * TraineeMainHomeActivity.pageIndex, shared by every instance of that activity; scroll callbacks
 * do nothing.
 */
package com.pelteno.dtmos.activity;

class PagePositionListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final TraineeMainHomeActivity activity;

    PagePositionListener(TraineeMainHomeActivity activity) {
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
        TraineeMainHomeActivity.pageIndex = position;
    }

}
