/*
 * Posted with a delay by CoachMyPlanFragment.refreshData to end the list's pull-to-refresh
 * animation.
 */
package com.pelteno.dtmos.fragment;

class PlanRefreshRunnable implements Runnable {

	final CoachMyPlanFragment fragment;
	
	PlanRefreshRunnable(CoachMyPlanFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		this.fragment.pullToRefreshList.onRefreshComplete();
	}

}
