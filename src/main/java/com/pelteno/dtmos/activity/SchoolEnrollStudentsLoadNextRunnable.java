/*
 * Posted by SchoolEnrollStudentsLoader after a page of enrolment rows was added; it ends the
 * activity's pull-to-refresh.
 */
package com.pelteno.dtmos.activity;

final class SchoolEnrollStudentsLoadNextRunnable implements Runnable {
	
	final SchoolEnrollStudentsLoader owner;
	
	SchoolEnrollStudentsLoadNextRunnable(SchoolEnrollStudentsLoader owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
