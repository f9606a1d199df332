/*
 * Holds the SchoolCoachListActivity itself and, when run, ends that activity's pull-to-refresh
 * through refreshList.onRefreshComplete.
 */
package com.pelteno.dtmos.activity;

final class SchoolCoachListRefreshRunnable implements Runnable {
	
	final SchoolCoachListActivity activity;
	
	SchoolCoachListRefreshRunnable(SchoolCoachListActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		activity.refreshList.onRefreshComplete();
	}

}
