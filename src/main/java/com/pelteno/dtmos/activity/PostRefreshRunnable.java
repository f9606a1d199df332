package com.pelteno.dtmos.activity;

/**
 * Ends the pull-to-refresh state of the owning activity's refreshList.
 */
final class PostRefreshRunnable implements Runnable {
	
	final CarStudentsLoadTask owner;
	
	PostRefreshRunnable(CarStudentsLoadTask owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
