/*
 * Ends the refreshing state of activity.refreshList when run, so a Handler can make that call on
 * its own thread once a reload is done.
 */
package com.pelteno.dtmos.activity;

/**
 * Wraps refreshList.onRefreshComplete() so it can be posted to a Handler.
 */
class CoachStatisticsRefreshRunnable implements Runnable {
	final CoachStatisticaFormActivity activity;
	
	CoachStatisticsRefreshRunnable(CoachStatisticaFormActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshList.onRefreshComplete();
	}
}
