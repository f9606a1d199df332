/*
 * Supplies one CoachPublishPlanFragment page for each entry in the activity's statusLabels. Each
 * fragment is built from its position and the "id" extra of the activity's intent. Because
 * getItemPosition reports every page as gone, a notifyDataSetChanged call replaces all pages with
 * fresh fragments.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.pelteno.dtmos.fragment.CoachPublishPlanFragment;

class CoachPlanPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter{

	final CoachPlanPublishTraineeActivity activity;
	
    public CoachPlanPagerAdapter(CoachPlanPublishTraineeActivity act,android.support.v4.app.FragmentManager fm) {
            super(fm);
            this.activity = act;
    }

    // POSITION_NONE: every page is reported as gone, so the pager rebuilds it
    @Override
    public int getItemPosition(Object object) {
    	return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
            return createFragment(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // With statusLabels null the pager has no pages.
        return (activity.statusLabels != null)? activity.statusLabels.length : 0;
    }

    public CoachPublishPlanFragment createFragment(int position) {
        // The "id" extra is read again from the intent on every call.
        return CoachPublishPlanFragment.newInstance(position,activity.getIntent().getStringExtra("id"));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.statusLabels[position];
    }

}
