/*
 * Runnable that ends pull-to-refresh on the list of the task's activity; FinancialStatementTask
 * posts it after failures.
 */
package com.pelteno.dtmos.activity;

class FinancialStatementReloader implements Runnable {
	@Override
	public void run() {
		task.activity.pullListView.onRefreshComplete();

	}
	
	final FinancialStatementTask task;
	
	FinancialStatementReloader(FinancialStatementTask that) {
		task = that;
	}
}
