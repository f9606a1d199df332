package com.pelteno.dtmos.activity;

/**
 * Wraps helper.hide() so it can be posted and run later.
 */
class AppointmentRefreshRunnable implements Runnable {
    final CoachMakeAppointMentActivity activity;

    AppointmentRefreshRunnable(CoachMakeAppointMentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.helper.hide();
    }
}
