/*
 * Posted by SchoolCoachListLoader after a page of coaches was added; it ends the pull-to-refresh.
 */
package com.pelteno.dtmos.activity;

final class SchoolCoachLoadNextRunnable implements Runnable {
	
	final SchoolCoachListLoader owner;
	
	SchoolCoachLoadNextRunnable(SchoolCoachListLoader owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
