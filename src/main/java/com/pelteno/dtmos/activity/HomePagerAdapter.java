/*
 * Pager adapter over a fixed list of views. Each page's view is added to the pager when
 * instantiated and removed when destroyed. The view itself is returned as the page key, so
 * isViewFromObject is an identity check.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class HomePagerAdapter extends PagerAdapter {
    final TraineeMainHomeActivity activity;

    private List<View> pageViews;

    public HomePagerAdapter(TraineeMainHomeActivity activity, List pageViews) {
        this.activity = activity;
        this.pageViews = pageViews;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView(pageViews.get(position), 0);
        // A fresh PageClickListener holding this position is attached each time the page is
        // instantiated, so clicks are routed by page position.
        pageViews.get(position).setOnClickListener(new PageClickListener(this, position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager) view).removeView(pageViews.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }
}
