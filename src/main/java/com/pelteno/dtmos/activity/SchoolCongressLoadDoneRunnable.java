package com.pelteno.dtmos.activity;

/**
 * Ends the pull-to-refresh after the server answered with code "1" or the load failed.
 */
final class SchoolCongressLoadDoneRunnable implements Runnable {
	
	final SchoolCongressListLoader owner;
	
	SchoolCongressLoadDoneRunnable(SchoolCongressListLoader owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
