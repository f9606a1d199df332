package com.pelteno.dtmos.activity;

/**
 * Posted by LoadPlanInfoTask after a page loads; calls k() on the activity's refreshList.
 */
class LoadMoreRunnable implements Runnable {
    final LoadPlanInfoTask task;

    LoadMoreRunnable(LoadPlanInfoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshList.k();
    }
}
