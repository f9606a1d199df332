/*
 * Posted by SchoolCenterSuggestLoader after a page of suggestions was added, it ends the
 * activity's pull-to-refresh.
 */
package com.pelteno.dtmos.activity;

final class SchoolCenterSuggestNextRunnable implements Runnable {
	
	final SchoolCenterSuggestLoader owner;
	
	SchoolCenterSuggestNextRunnable(SchoolCenterSuggestLoader owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
