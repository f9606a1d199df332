/*
 * Jumps to a question picked from the summary popup. It closes the popup, sets currentIndex to the
 * tapped position, shows the main layout, then redraws the question.
 */
package com.pelteno.dtmos.activity;

import android.view.View;
import android.widget.AdapterView;

class ErrorQuestionItemClickListener implements AdapterView.OnItemClickListener {
	final TraineeErrorQuestionActivity activity;
	
	ErrorQuestionItemClickListener(TraineeErrorQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.summaryPopup.dismiss();
		activity.currentIndex = position;
		activity.rootLayout.setVisibility(View.VISIBLE);
		activity.showQuestion();
	}
}
