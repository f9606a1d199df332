package com.pelteno.dtmos.activity;

class PagePositionListener implements android.support.v4.view.cs {
    final TraineeMainHomeActivity activity;

    PagePositionListener(TraineeMainHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(int state) {

    }

    @Override
    public void a(int position, float offset, int offsetPixels) {

    }

    @Override
    public void a(int id) {
        // The index is kept in a static field, so it is shared by every TraineeMainHomeActivity
        // instance.
        TraineeMainHomeActivity.pageIndex = id;
    }

}
