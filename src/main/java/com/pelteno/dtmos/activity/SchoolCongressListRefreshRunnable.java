/*
 * Holds the SchoolCongressListActivity itself and, when run, ends that activity's pull-to-refresh
 * through refreshList.onRefreshComplete.
 */
package com.pelteno.dtmos.activity;

final class SchoolCongressListRefreshRunnable implements Runnable {
	
	final SchoolCongressListActivity activity;
	
	SchoolCongressListRefreshRunnable(SchoolCongressListActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		activity.refreshList.onRefreshComplete();
	}

}
