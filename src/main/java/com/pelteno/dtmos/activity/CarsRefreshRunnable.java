/*
 * Runnable that completes the pull-to-refresh on SchoolCarsManagerActivity's refreshList; it holds
 * the activity directly rather than a task.
 */
package com.pelteno.dtmos.activity;

class CarsRefreshRunnable implements Runnable {
    final SchoolCarsManagerActivity activity;

    CarsRefreshRunnable(SchoolCarsManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshList.onRefreshComplete();
    }
}
