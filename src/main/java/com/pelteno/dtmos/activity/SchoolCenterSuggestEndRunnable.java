package com.pelteno.dtmos.activity;

/**
 * Ends the pull-to-refresh after an empty page of suggestions or a failed load.
 */
final class SchoolCenterSuggestEndRunnable implements Runnable {
	
	final SchoolCenterSuggestLoader owner;
	
	SchoolCenterSuggestEndRunnable(SchoolCenterSuggestLoader owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
