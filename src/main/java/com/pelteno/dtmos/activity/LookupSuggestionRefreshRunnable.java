/*
 * When run, ends the refresh state of the suggestion screen's refreshListView, for use as a posted
 * Runnable.
 */
package com.pelteno.dtmos.activity;

class LookupSuggestionRefreshRunnable implements Runnable {
    final CoachLookupSuggestionActivity activity;

    LookupSuggestionRefreshRunnable(CoachLookupSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshListView.onRefreshComplete();
    }
}
