/*
 * Runnable that ends the pull-to-refresh on MainActivity728's refreshScrollView when it runs.
 */
package com.pelteno.dtmos.activity;

class MainRefreshRunnable implements Runnable {
    final MainActivity728 activity;

    MainRefreshRunnable(MainActivity728 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshScrollView.onRefreshComplete();
    }
}
