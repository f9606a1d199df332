/*
 * Supplies one CoachMyPlanFragment for each entry of the plan screen's tabTexts. Each fragment is
 * built from its position and the search field text as it is at build time. Because
 * getItemPosition returns POSITION_NONE, a data-set change makes the pager rebuild every page, and
 * this is how a new search text reaches them.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.pelteno.dtmos.fragment.CoachMyPlanFragment;

class PlanPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    final CoachMyPlanActivity activity;

    public PlanPagerAdapter(CoachMyPlanActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE for every page: notifyDataSetChanged drops each page and createFragment
        // builds it anew with the current search text.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only passes through to the state adapter, which saves the removed fragment's state.
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null tabTexts counts as zero pages.
        return activity.tabTexts != null ? activity.tabTexts.length : 0;
    }

    public CoachMyPlanFragment createFragment(int position) {
        return CoachMyPlanFragment.newInstance(position,
                activity.searchEditText.getText().toString());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // tabTexts must be non-null here. When it is null, getCount returns zero, so no title is
        // asked for.
        return activity.tabTexts[position];
    }
}
