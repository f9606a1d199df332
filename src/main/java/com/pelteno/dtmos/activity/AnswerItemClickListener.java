/*
 * Opens the error-question screen for the tapped list row, passing the row position as the "flag"
 * extra, and finishes the current answer screen.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.miaxis.dtmos.R;

class AnswerItemClickListener implements AdapterView.OnItemClickListener {
    final TraineeAnswerActivity activity;

    AnswerItemClickListener(TraineeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, TraineeErrorQuestionActivity.class);
        intent.putExtra("flag", position);
        activity.startActivity(intent);
        // The slide-left transition is set after startActivity, so it applies to the opening
        // screen.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        activity.finish();
    }
}
