/*
 * Pages come from SchoolRatingActivity.tabTitles: one tab per title, each a new RatingListFragment
 * built from its position.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.pelteno.dtmos.fragment.RatingListFragment;

class SchoolRatingPagerAdapter extends FragmentPagerAdapter {

	public SchoolRatingPagerAdapter(SchoolRatingActivity that, FragmentManager fm) {
		super(fm);
		activity = that;
	}

	@Override
	public int getCount() {
		// Null titles give zero pages.
		if (activity.tabTitles != null) {
			return activity.tabTitles.length;
		}
		
		return 0;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return activity.tabTitles[position];
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
		// each call builds a new one.
		return getPageFragment(position);
	}
	
	public RatingListFragment getPageFragment(int position) {
		return RatingListFragment.newInstance(position);
	}
	
	/**
	 * Every count and title is read live from this activity's tabTitles.
	 */
	final SchoolRatingActivity activity;

}
