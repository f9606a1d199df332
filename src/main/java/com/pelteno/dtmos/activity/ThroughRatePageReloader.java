/*
 * Runnable that ends pull-to-refresh on the list of the activity held by ThroughRateTask.
 */
package com.pelteno.dtmos.activity;

class ThroughRatePageReloader implements Runnable {
	@Override
	public void run() {
		task.activity.pullListView.onRefreshComplete();
	}
	
	final ThroughRateTask task;
	
	ThroughRatePageReloader(ThroughRateTask that) {
		task = that;
	}
}
