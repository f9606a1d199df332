/*
 * Runnable that ends the pull-to-refresh state of the list in SchoolFinancialSheetActivity when a
 * Handler runs it.
 */
package com.pelteno.dtmos.activity;

class FinancialSheetReloader implements Runnable {
	@Override
	public void run() {
		activity.pullListView.onRefreshComplete();
	}
	
	final SchoolFinancialSheetActivity activity;
	
	FinancialSheetReloader(SchoolFinancialSheetActivity that) {
		activity = that;
	}
}
