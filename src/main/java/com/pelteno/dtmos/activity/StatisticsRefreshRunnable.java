/*
 * Ends the statistics list's pull-to-refresh state; StatisticsLoadTask posts it after adding a
 * page.
 */
package com.pelteno.dtmos.activity;

class StatisticsRefreshRunnable implements Runnable {
	final StatisticsLoadTask task;
	
	StatisticsRefreshRunnable(StatisticsLoadTask task){
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.refreshList.onRefreshComplete();
	}
}
