/*
 * Pages through a fixed list of ready-made views, using each view itself as the page key.
 * instantiateItem adds the view to the pager, and isViewFromObject matches it by identity.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class HomeViewPagerAdapter extends android.support.v4.view.PagerAdapter {

    private List<View> views = null;
    final CoachMainHomeActivity activity;

    public HomeViewPagerAdapter(CoachMainHomeActivity activity, List views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // Returning the view makes it its own key, which is why isViewFromObject compares with ==.
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list passed in must not be null.
        return views.size();
    }

}
