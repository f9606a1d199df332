/*
 * Fragment pager adapter for the reservation tabs. It sizes itself from the activity's tabTitles
 * and builds one MyReserveFragment per position, keyed by that position.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;

import com.pelteno.dtmos.fragment.MyReserveFragment;

class ReversePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final TraineeMyReverseActivity activity;

    public ReversePagerAdapter(TraineeMyReverseActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // A null tabTitles gives zero pages, though getPageTitle still indexes the array directly.
        return activity.tabTitles != null ? activity.tabTitles.length : 0;
    }

    // 创建Fragment
    public MyReserveFragment createFragment(int position) {
        return MyReserveFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }
}
