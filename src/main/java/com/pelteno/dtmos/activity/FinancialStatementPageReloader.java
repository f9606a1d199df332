/*
 * Runnable that ends pull-to-refresh on the list of the task's activity; FinancialStatementTask
 * posts it after a page loads.
 */
package com.pelteno.dtmos.activity;

class FinancialStatementPageReloader implements Runnable {
	@Override
	public void run() {
		task.activity.pullListView.onRefreshComplete();
	}
	
	final FinancialStatementTask task;
	
	FinancialStatementPageReloader(FinancialStatementTask that) {
		task = that;
	}
}
