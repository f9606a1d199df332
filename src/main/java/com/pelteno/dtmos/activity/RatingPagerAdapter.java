package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;

import com.pelteno.dtmos.fragment.CoachRatingFragment;

/**
 * One CoachRatingFragment per entry of tabTitles, built from its position only.
 */
class RatingPagerAdapter extends android.support.v4.app.ae {
	
	final CoachRatingActivity activity;
	
	public RatingPagerAdapter(CoachRatingActivity activity,android.support.v4.app.u fm) {
            super(fm);
            this.activity = activity;
	}

    @Override
    public Fragment a(int position) {
        return createFragment(position);
    }

    @Override
    public int b() {
        // A null tabTitles gives zero pages instead of throwing.
        return (activity.tabTitles != null)? activity.tabTitles.length : 0;
    }

    public CoachRatingFragment createFragment(int position) {
        return CoachRatingFragment.newInstance(position);
    }

    @Override
    public CharSequence c(int position) {
        // position must be a valid index into tabTitles.
        return activity.tabTitles[position];
    }

}
