/*
 * Builds one CoachRatingFragment for each entry in the activity's tabTitles, created from its
 * position alone. The same titles serve as the tab labels.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;

import com.pelteno.dtmos.fragment.CoachRatingFragment;

class RatingPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	final CoachRatingActivity activity;
	
	public RatingPagerAdapter(CoachRatingActivity activity,android.support.v4.app.FragmentManager fm) {
            super(fm);
            this.activity = activity;
	}

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // With tabTitles null the count is 0, so the pager requests no page and no title.
        return (activity.tabTitles != null)? activity.tabTitles.length : 0;
    }

    public CoachRatingFragment createFragment(int position) {
        return CoachRatingFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.tabTitles[position];
    }

}
