/*
 * Fetches the coach photo with Picasso from WebServiceApi.publicBaseUrl joined to the record's
 * photo path.
 */
package com.pelteno.dtmos.activity;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.model.CJsonCoachInfo;
import com.pelteno.dtmos.webservice.WebServiceApi;

/**
 * Runnable that loads the coach photo into the activity's headIv.
 */
class CoachImageLoader implements Runnable {
    final CoachInfoTask task;

    /**
     * Record whose getCiPhoto() value is appended unchanged to the base URL.
     */
    private final CJsonCoachInfo coachInfo;

    CoachImageLoader(CoachInfoTask task, CJsonCoachInfo coachInfo) {
        this.task = task;
        this.coachInfo = coachInfo;
    }

    @Override
    public void run() {
        // A loading drawable shows while the request runs, and an error drawable replaces it if
        // the download fails.
        com.squareup.picasso.Picasso
                .with(task.activity)
                .load(WebServiceApi.publicBaseUrl + coachInfo.getCiPhoto())
                .placeholder(R.drawable.hint_net_loading)
                .error(R.drawable.hint_net_error)
                .into(task.activity.headIv);
    }
}
