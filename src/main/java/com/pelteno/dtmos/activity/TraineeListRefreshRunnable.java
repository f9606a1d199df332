/*
 * Ends the trainee list's pull-to-refresh state, working on the activity directly rather than
 * through a load task.
 */
package com.pelteno.dtmos.activity;

class TraineeListRefreshRunnable implements Runnable {

	final CoachTraineeListActivity activity;
	
	TraineeListRefreshRunnable(CoachTraineeListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.refreshList.onRefreshComplete();
	}

}
