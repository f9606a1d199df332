/*
 * Runnable that ends the pull-to-refresh on the car detail screen's refreshList when it runs.
 */
package com.pelteno.dtmos.activity;

class CarsDetailRefreshRunnable implements Runnable {
    final SchoolCarsManagerDetailActivity activity;

    CarsDetailRefreshRunnable(SchoolCarsManagerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshList.onRefreshComplete();
    }
}
