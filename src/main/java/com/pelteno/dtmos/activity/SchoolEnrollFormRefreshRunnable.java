/*
 * Ends the pull-to-refresh of the SchoolEnrollFormActivity it holds; SchoolEnrollStudentsLoader
 * posts it after errors and code "1" replies.
 */
package com.pelteno.dtmos.activity;

final class SchoolEnrollFormRefreshRunnable implements Runnable {
	
	final SchoolEnrollFormActivity activity;
	
	SchoolEnrollFormRefreshRunnable(SchoolEnrollFormActivity activity) { this.activity = activity; }

	@Override
	public void run() {
		activity.refreshList.onRefreshComplete();
	}

}
