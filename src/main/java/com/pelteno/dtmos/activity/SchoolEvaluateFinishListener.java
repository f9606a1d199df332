/*
 * Holds the SaveSchoolEvalTask and reads its activity on each click.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

/**
 * Success-dialog click: queries the school rating again, which reopens the rated-school screen,
 * then closes the form with a right-slide transition.
 */
class SchoolEvaluateFinishListener implements View.OnClickListener {
	final SaveSchoolEvalTask task;

	SchoolEvaluateFinishListener(SaveSchoolEvalTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		// Issued before finish, while the activity is still running, with the same trainee id that
		// the evaluation was sent for.
		task.activity.querySchool(task.activity.traineeId);
		task.activity.finish();
		task.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
