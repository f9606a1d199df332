package com.pelteno.dtmos.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages are prebuilt views. Each page's key object is the view itself, which is why the identity
 * comparison below works.
 */
class HomeViewPagerAdapter extends android.support.v4.view.PagerAdapter {

    private List<View> views = null;
    final CoachMainHomeActivity activity;

    /**
     * views is kept by reference, and the page count follows its current size.
     */
    public HomeViewPagerAdapter(CoachMainHomeActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(views.get(arg1), 0);
        // The returned key must be the same view that was added.
        return views.get(arg1);
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(views.get(arg1));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return views.size();
    }

}
