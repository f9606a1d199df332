package com.pelteno.dtmos.activity;

/**
 * When run after a delay, ends the refresh state of the suggestion list through the task that
 * posted it.
 */
class SuggestInfoRefreshRunnable implements Runnable {
    final SuggestInfoTask task;

    SuggestInfoRefreshRunnable(SuggestInfoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshListView.onRefreshComplete();
    }
}
