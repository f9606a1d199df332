/*
 * Runnable that ends the pull-to-refresh state of the list in SchoolQueryCoachThroughtRateActivity
 * when a Handler runs it.
 */
package com.pelteno.dtmos.activity;

class ThroughRateReloader implements Runnable {
	@Override
	public void run() {
		activity.pullListView.onRefreshComplete();
	}
	
	final SchoolQueryCoachThroughtRateActivity activity;
	
	ThroughRateReloader(SchoolQueryCoachThroughtRateActivity that) {
		activity = that;
	}
}
