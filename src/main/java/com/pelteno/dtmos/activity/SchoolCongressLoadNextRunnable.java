/*
 * Posted by SchoolCongressListLoader after a page of suggestions was added, it ends the activity's
 * pull-to-refresh.
 */
package com.pelteno.dtmos.activity;

final class SchoolCongressLoadNextRunnable implements Runnable {
	
	final SchoolCongressListLoader owner;
	
	SchoolCongressLoadNextRunnable(SchoolCongressListLoader owner) { this.owner = owner; }

	@Override
	public void run() {
		owner.activity.refreshList.onRefreshComplete();
	}

}
