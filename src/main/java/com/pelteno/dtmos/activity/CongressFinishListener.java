/*
 * Closes the suggestion screen with a slide-out animation when the success dialog's button is
 * pressed.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

class CongressFinishListener implements View.OnClickListener {
	final CongressSuggestTask task;
	CongressFinishListener(CongressSuggestTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.finish();
		task.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
