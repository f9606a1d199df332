/*
 * Moves the exam to the question that was tapped on the answer sheet.
 */
package com.pelteno.dtmos.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A cell of the answer sheet: closes the sheet and shows that question with its saved answer.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final TraineeSimulateTestActivity activity;

    PopupItemClickListener(TraineeSimulateTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.summaryPopup.dismiss();
        activity.questionIndex = position;
        // resetOptions runs before showQuestion and restoreAnswer, so whatever restoreAnswer sets
        // for this position is the last state of the options.
        activity.resetOptions();
        activity.showQuestion();
        activity.restoreAnswer(position);
    }
}
