package com.pelteno.dtmos.activity;

/**
 * Ends the list refresh after CarsLoadTask gets error code "1" or fails.
 */
class CarsRefreshAfterLoad implements Runnable {
    final CarsLoadTask task;

    CarsRefreshAfterLoad(CarsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshList.onRefreshComplete();
    }
}
