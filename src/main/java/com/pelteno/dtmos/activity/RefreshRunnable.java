package com.pelteno.dtmos.activity;

/**
 * Posted task that refreshes the host activity's list view.
 */
class RefreshRunnable implements Runnable {
    final CoachCenterSuggestLoader host;

    RefreshRunnable(CoachCenterSuggestLoader host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.activity.listView.refresh();
    }
}
