package com.pelteno.dtmos.activity;

/**
 * Posted by LoadPlanInfoTask after a page loads; ends the pull-to-refresh state of the activity's refreshListView.
 */
class LoadMoreRunnable implements Runnable {
    final LoadPlanInfoTask task;

    LoadMoreRunnable(LoadPlanInfoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshListView.onRefreshComplete();
    }
}
