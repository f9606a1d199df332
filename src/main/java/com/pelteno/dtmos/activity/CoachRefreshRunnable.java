package com.pelteno.dtmos.activity;

/**
 * Ends the pull-to-refresh state of the owning loader's activity list.
 */
class CoachRefreshRunnable implements Runnable {
	final CoachCenterSuggestLoader owner;
	
	CoachRefreshRunnable(CoachCenterSuggestLoader loader) {
		this.owner = loader;
	}
	
	@Override
	public void run() {
		owner.activity.refreshListView.onRefreshComplete();
	}
}
