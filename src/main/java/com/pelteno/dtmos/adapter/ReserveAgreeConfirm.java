/*
 * Carries a row position from the agree button to the submit callback of the reason dialog.
 */
package com.pelteno.dtmos.adapter;

import com.pelteno.dtmos.activity.CoachPlanPublishTraineeActivity;
import com.pelteno.dtmos.fragment.ReasonCallback;

class ReserveAgreeConfirm implements ReasonCallback {

	final ReserveAgreeClickListener listener;
	private final CoachPlanPublishTraineeActivity activity;
	private final int position;

	ReserveAgreeConfirm(ReserveAgreeClickListener listener, CoachPlanPublishTraineeActivity activity, int position) {
		this.listener = listener;
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onReasonSubmit(String reason, String accept) {
		// The reserve is looked up in the adapter's list when the reason is submitted, so the
		// position must still be valid at that point.
		activity.submitPublish(listener.adapter.reserves.get(position).getId(), reason, accept);
	}

}
