/*
 * Closes the reservation detail screen with a slide-out animation after the save's success dialog
 * button is pressed.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

class ReserveFinishListener implements View.OnClickListener {
	final ReserveSaveTask task;
	ReserveFinishListener(ReserveSaveTask task) {
		this.task = task;
	}

	@Override
	public void onClick(View v) {
		task.activity.finish();
		task.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
