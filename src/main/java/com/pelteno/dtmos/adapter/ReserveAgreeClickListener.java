/*
 * Handles a tap on a row's agree button by opening the reason dialog, whose callback passes that
 * row's reserve on to the activity.
 */
package com.pelteno.dtmos.adapter;

import android.view.View;

import com.pelteno.dtmos.activity.CoachPlanPublishTraineeActivity;
import com.pelteno.dtmos.fragment.ReasonDialogFragment;

class ReserveAgreeClickListener implements View.OnClickListener {

	final TraineeReserveAdapter adapter;
	private final int position;

	ReserveAgreeClickListener(TraineeReserveAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Only a CoachPlanPublishTraineeActivity host opens the dialog; with any other context the
		// tap does nothing.
		if (adapter.context instanceof CoachPlanPublishTraineeActivity) {
			CoachPlanPublishTraineeActivity activity = (CoachPlanPublishTraineeActivity) adapter.context;
			ReasonDialogFragment.showDialog(activity.getSupportFragmentManager(), new ReserveAgreeConfirm(this, activity, position));
		}
	}

}
