package com.pelteno.dtmos.activity;

/**
 * Wraps refreshList.onRefreshComplete() so it can be posted to a Handler.
 */
class ChartRefreshRunnable implements Runnable {
	final CoachStatisticaFormActivity activity;
	
	ChartRefreshRunnable(CoachStatisticaFormActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshList.onRefreshComplete();
	}
}
