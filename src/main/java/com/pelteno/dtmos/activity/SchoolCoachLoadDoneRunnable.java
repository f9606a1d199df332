package com.pelteno.dtmos.activity;

/**
 * Ends the pull-to-refresh after the server answered with code "1" or the load failed.
 */
final class SchoolCoachLoadDoneRunnable implements Runnable {
	
	final SchoolCoachListLoader owner;
	
	SchoolCoachLoadDoneRunnable(SchoolCoachListLoader owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
