package com.pelteno.dtmos.activity;

/**
 * Posted task that ends the pull-to-refresh state of the host activity's list.
 */
class RefreshRunnable implements Runnable {
    final CoachCenterSuggestLoader host;

    RefreshRunnable(CoachCenterSuggestLoader host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.refreshListView.onRefreshComplete();
    }
}
