/*
 * Supplies one TrainInfoListFragment for each subject name, passing its position and the matching
 * entry of pageItems, with page titles taken from subjectNames. pageItems must hold at least as
 * many entries as subjectNames, because every position below that count is looked up in it.
 */
package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;

import com.pelteno.dtmos.fragment.TrainInfoListFragment;

class TraineeTrainInfoPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final TraineeTrainInfoActivity activity;

    public TraineeTrainInfoPagerAdapter(TraineeTrainInfoActivity activity, android.support.v4.app.FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        return activity.subjectNames.length;
    }

    public TrainInfoListFragment createFragment(int position) {
        return TrainInfoListFragment.newInstance(position, activity.pageItems.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return activity.subjectNames[position];
    }

}
