package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.u;

import com.pelteno.dtmos.fragment.RatingListFragment;

class RatingPagerAdapter2 extends ae {

	public RatingPagerAdapter2(SchoolRatingActivity that, u fm) {
		super(fm);
		activity = that;
	}

	@Override
	public int b() {
		if (activity.tabTitles != null) {
			return activity.tabTitles.length;
		}
		
		return 0;
	}

	@Override
	public CharSequence c(int position) {
		return activity.tabTitles[position];
	}

	@Override
	public Fragment a(int position) {
		return getPageFragment(position);
	}
	
	public RatingListFragment getPageFragment(int position) {
		return RatingListFragment.newInstance(position);
	}
	
	final SchoolRatingActivity activity;

}
