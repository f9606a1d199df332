/*
 * The manual submit and the time-up dialog share this click path, which runs in a fixed order:
 * cancel the timer, stop the media, start the result screen, then finish.
 */
package com.pelteno.dtmos.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.miaxis.dtmos.R;

/**
 * Submits the mock exam, on request or when the time is up: stops the countdown and any video and
 * opens the result screen, which scores the answers held in AppConfig.
 */
class ExamSubmitConfirmListener implements DialogInterface.OnClickListener {
    final TraineeSimulateTestActivity activity;

    ExamSubmitConfirmListener(TraineeSimulateTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelled first so that no further tick reaches the handler while the exam closes.
        activity.timer.cancel();
        // mediaPlayer may be null here, so it is checked before isPlaying.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.mediaPlayer.stop();
        }
        activity.startActivity(new Intent(activity, TraineeAnswerResultActivity.class));
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Finishing removes the exam screen, so Back from the result screen does not return to the
        // exam.
        activity.finish();
    }
}
