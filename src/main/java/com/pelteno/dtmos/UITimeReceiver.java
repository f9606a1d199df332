/*
 * Broadcast receiver that pushes a time string into the title views of the trainee screens. For
 * intents with AppConfig.timeChangedAction, it reads the "time" extra and wraps it in parentheses.
 * It then sets that text on each static TextView held by those activities and makes the view
 * visible. Other actions are ignored.
 */
package com.pelteno.dtmos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelteno.dtmos.activity.TrainExerciseActivity;
import com.pelteno.dtmos.activity.TraineeCharacterPracticeActivity;
import com.pelteno.dtmos.activity.TraineeMainHomeActivity;
import com.pelteno.dtmos.activity.TraineePersonalCenterActivity;
import com.pelteno.dtmos.activity.TraineeSimulateTestActivity;
import com.pelteno.dtmos.activity.TraineeTheoryActivity;
import com.pelteno.dtmos.activity.TraineeTrainCenterActivity;

public class UITimeReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The constant is compared first, so an intent without an action simply does not match.
		if(AppConfig.timeChangedAction.equals(action)){
			// The sender must attach extras, because getExtras returns null for an intent that has
			// none. A missing "time" key yields null, which is shown as "(null)".
			Bundle bundle = intent.getExtras();
			String time = bundle.getString("time");
			// Each view is updated only when its static field is non-null, so screens whose field
			// is unset are skipped without error.
			if (TraineeMainHomeActivity.timeTextView != null) {
				TraineeMainHomeActivity.timeTextView.setVisibility(View.VISIBLE);
				TraineeMainHomeActivity.timeTextView.setText("("+time+")");
			}
			if (TraineeTrainCenterActivity.timeText != null) {
				TraineeTrainCenterActivity.timeText.setVisibility(View.VISIBLE);
				TraineeTrainCenterActivity.timeText.setText("("+time+")");
			}
			if (TraineePersonalCenterActivity.titleTimeView != null) {
				TraineePersonalCenterActivity.titleTimeView.setVisibility(View.VISIBLE);
				TraineePersonalCenterActivity.titleTimeView.setText("("+time+")");
			}
			if (TrainExerciseActivity.timeText != null) {
				TrainExerciseActivity.timeText.setVisibility(View.VISIBLE);
				TrainExerciseActivity.timeText.setText("("+time+")");
			}
			if (TraineeCharacterPracticeActivity.timeView != null) {
				TraineeCharacterPracticeActivity.timeView.setVisibility(View.VISIBLE);
				TraineeCharacterPracticeActivity.timeView.setText("("+time+")");
			}
			if (TraineeSimulateTestActivity.titleTime != null) {
				TraineeSimulateTestActivity.titleTime.setVisibility(View.VISIBLE);
				TraineeSimulateTestActivity.titleTime.setText("("+time+")");
			}
			if (TraineeTheoryActivity.titleTime != null) {
				TraineeTheoryActivity.titleTime.setVisibility(View.VISIBLE);
				TraineeTheoryActivity.titleTime.setText("("+time+")");
			}
			
		}
		
	}

}
