/*
 * Closes the evaluation screen after a successful submit. It reports the student id to the
 * activity first, then finishes with a slide-out animation.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

class CoachEvaluateFinishListener implements View.OnClickListener {
	final CoachEvaluateSaveTask task;
	
	CoachEvaluateFinishListener(CoachEvaluateSaveTask task) {
		this.task = task;
	}
	
	@Override
	public void onClick(View v) {
		task.activity.onEvaluateSubmitted(task.activity.studentId);
		task.activity.finish();
		task.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
