package com.pelteno.dtmos.activity;

/**
 * Ends the list refresh after CarStudentsLoadTask gets error code "1" or fails.
 */
class StudentsRefreshRunnable implements Runnable {
    final CarStudentsLoadTask task;

    StudentsRefreshRunnable(CarStudentsLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.refreshList.onRefreshComplete();
    }
}
