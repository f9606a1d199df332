/*
 * Closes the summary popup when the back or home key reaches the view this listener is attached
 * to.
 */
package com.pelteno.dtmos.activity;

import android.view.KeyEvent;
import android.view.View;

class ErrorQuestionKeyListener implements View.OnKeyListener {
	final TraineeErrorQuestionActivity activity;
	
	ErrorQuestionKeyListener(TraineeErrorQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Returning false still lets the key reach other handlers.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			activity.summaryPopup.dismiss();
		}
		return false;
	}
}
