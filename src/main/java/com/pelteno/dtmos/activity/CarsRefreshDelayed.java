/*
 * Runnable that ends the car list's pull-to-refresh after CarsLoadTask has appended a non-empty
 * page.
 */
package com.pelteno.dtmos.activity;

class CarsRefreshDelayed implements Runnable {
    final CarsLoadTask task;

    CarsRefreshDelayed(CarsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshList.onRefreshComplete();
    }
}
