/*
 * Posted with a delay by CoachPublishPlanFragment.refreshData to end the list's pull-to-refresh
 * animation.
 */
package com.pelteno.dtmos.fragment;

class ReserveRefreshRunnable implements Runnable {

	final CoachPublishPlanFragment fragment;
	
	ReserveRefreshRunnable(CoachPublishPlanFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.pullToRefreshList.onRefreshComplete();
	}

}
