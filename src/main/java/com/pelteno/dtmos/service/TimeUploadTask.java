/*
 * Timer task that makes TimeService save a training record with the time counted so far.
 */
package com.pelteno.dtmos.service;

import java.util.TimerTask;

class TimeUploadTask extends TimerTask {
    final TimeService timeService;

    TimeUploadTask(TimeService timeService) {
        this.timeService = timeService;
    }

    @Override
    public void run() {
        timeService.reportElapsed();
    }

}
