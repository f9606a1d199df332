/*
 * Ends the trainee list's pull-to-refresh state; TraineeListLoadTask posts it 100 ms after a page
 * loads.
 */
package com.pelteno.dtmos.activity;

class TraineeRefreshRunnable implements Runnable {

	final TraineeListLoadTask task;
	
	TraineeRefreshRunnable(TraineeListLoadTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		task.activity.refreshList.onRefreshComplete();
	}

}
