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
		// 4 and 3 are KEYCODE_BACK and KEYCODE_HOME; returning false still lets the key reach
		// other handlers.
		if (keyCode == 4 || keyCode == 3) {
			activity.summaryPopup.dismiss();
		}
		return false;
	}
}
