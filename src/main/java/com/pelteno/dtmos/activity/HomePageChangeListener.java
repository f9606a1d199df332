package com.pelteno.dtmos.activity;

class HomePageChangeListener implements android.support.v4.view.cs {
    final TraineeMainHomeActivity activity;

    HomePageChangeListener(TraineeMainHomeActivity activity) {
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
        // Passes the given index to selectDot with the poster images; the other two callbacks do
        // nothing.
        activity.selectDot(id, TraineeMainHomeActivity.posterImages);
    }

}
