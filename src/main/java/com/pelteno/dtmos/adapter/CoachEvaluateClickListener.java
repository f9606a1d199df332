/*
 * Handles the not-rated button of one coach row by opening TraineeCoachEvaluateActivity with that
 * row's coach id under the "coachId" extra.
 */
package com.pelteno.dtmos.adapter;

import android.content.Intent;
import android.view.View;

import com.pelteno.dtmos.activity.TraineeCoachEvaluateActivity;
import com.pelteno.dtmos.activity.TraineeCoachEvaluatedActivity;

class CoachEvaluateClickListener implements View.OnClickListener {
	private final int position;
	final CoachEvaluateAdapter owner;

	CoachEvaluateClickListener(CoachEvaluateAdapter adapter, int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(owner.context, TraineeCoachEvaluateActivity.class);
		intent.putExtra("coachId", owner.coachIds.get(position));
		owner.context.startActivity(intent);
		// The list screen finishes only when the adapter's context is a
		// TraineeCoachEvaluatedActivity; any other context stays open.
		if ((owner.context instanceof TraineeCoachEvaluatedActivity)) {
			((TraineeCoachEvaluatedActivity) owner.context).finish();
		}
	}
}
