/*
 * Timer task that makes TimeService advance its counter by one second and broadcast the new
 * elapsed time.
 */
package com.pelteno.dtmos.service;

import java.util.TimerTask;

class TimeTickTask extends TimerTask {
    final TimeService timeService;

    TimeTickTask(TimeService timeService) {
        this.timeService = timeService;
    }

    @Override
    public void run() {
        timeService.sendTimeBroadcast();
    }

}
