/*
 * Closes the feedback screen with a slide-out animation when the failure dialog's button is
 * pressed.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

import com.miaxis.dtmos.R;

class FeedbackFailListener implements View.OnClickListener {
	final FeedbackHandler handler;
	FeedbackFailListener(FeedbackHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		handler.activity.finish();
		handler.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
