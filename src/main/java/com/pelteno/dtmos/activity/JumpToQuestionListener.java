/*
 * Jumps the exercise to the question number typed in the change field. It closes the popup on
 * success and shows a toast when the number is out of range.
 */
package com.pelteno.dtmos.activity;

import android.view.View;
import android.widget.Toast;

class JumpToQuestionListener implements View.OnClickListener {
    final TrainExerciseActivity activity;

    JumpToQuestionListener(TrainExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String inputContent = activity.changequenum.getText().toString().trim();
        // Input is one-based, so "5" selects index 4. Empty or non-numeric input counts as out of
        // range.
        int index;
        try {
            index = Integer.valueOf(inputContent) - 1;
        } catch (NumberFormatException e) {
            index = -1;
        }
        // With 10 questions, "10" gives index 9 and is accepted; "11" gives 10 and "0" gives -1,
        // and both are rejected, leaving the popup open.
        if (index <= activity.questions.size() - 1 && index >= 0) {
            activity.changepopupWindow.dismiss();
            activity.index = index;
            activity.showQuestion();
        } else {
            Toast.makeText(activity, "输入数字不能大于题目数量", Toast.LENGTH_SHORT).show();
        }
    }
}
