/*
 * Pages a fixed list of ready-made views. Each view is added to the pager when its page is needed
 * and removed when the page is dropped. The view itself serves as the page key, so matching a page
 * to its key is a plain identity comparison.
 */
package com.pelteno.dtmos.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position), 0);
        // The view is returned as the key that isViewFromObject later compares; the view must have
        // no other parent when it is added.
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }
}
