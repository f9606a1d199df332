package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.pelteno.dtmos.fragment.CoachMyPlanFragment;

class PlanPagerAdapter extends android.support.v4.app.ae {
    final CoachMyPlanActivity activity;

    public PlanPagerAdapter(CoachMyPlanActivity activity, android.support.v4.app.u fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int a(Object object) {
        // Returns the constant -2 for every object, whichever fragment is passed.
        return -2;
    }

    @Override
    public Fragment a(int position) {
        return createFragment(position);
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container, position, object);
    }

    @Override
    public int b() {
        // A null tabLabels counts as zero pages.
        return activity.tabLabels != null ? activity.tabLabels.length : 0;
    }

    /**
     * Each fragment takes the search text current at creation. Fragments built earlier keep the
     * text they were given.
     */
    public CoachMyPlanFragment createFragment(int position) {
        CoachMyPlanFragment fragment = CoachMyPlanFragment.newInstance(position,
                activity.searchEditText.getText().toString());
        return fragment;
    }

    @Override
    public CharSequence c(int position) {
        return activity.tabLabels[position];
    }
}
