package com.pelteno.dtmos.activity;

import android.support.v4.app.Fragment;

import com.pelteno.dtmos.fragment.MyReserveFragment;

class ReversePagerAdapter extends android.support.v4.app.ae {
    final TraineeMyReverseActivity activity;

    public ReversePagerAdapter(TraineeMyReverseActivity activity, android.support.v4.app.u fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment a(int position) {
        return createFragment(position);
    }

    @Override
    public int b() {
        // The page count follows tabTitles and is 0 when it is null.
        return activity.tabTitles != null ? activity.tabTitles.length : 0;
    }

    // 创建Fragment
    public MyReserveFragment createFragment(int position) {
        // Each page gets a new MyReserveFragment for its position.
        return MyReserveFragment.newInstance(position);
    }

    @Override
    public CharSequence c(int position) {
        // position must be below tabTitles.length.
        return activity.tabTitles[position];
    }
}
