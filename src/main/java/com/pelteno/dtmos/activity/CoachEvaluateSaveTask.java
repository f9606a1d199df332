/*
 * Submits a coach evaluation in the background and shows the outcome. runInBackground passes the
 * coach id, the student id and the single- and multi-choice answers to the service. onResult
 * closes the loading dialog and reads the first reply property: "false" shows a failure dialog,
 * and "true" shows a success dialog whose button closes the screen.
 */
package com.pelteno.dtmos.activity;

import android.util.Log;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.MessageDialog;

class CoachEvaluateSaveTask extends SafeAsyncTask<Void, Void, SoapObject> {
	final TraineeCoachEvaluateActivity activity;
	
	CoachEvaluateSaveTask(TraineeCoachEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... params) {
		return WebServiceApi.submitCoachEvaluation("saveComCoach", activity.coachId, activity.studentId, activity.singleAnswers, activity.multiAnswers);
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// The loading dialog is already closed here; a null or empty reply then shows
		// nothing.
		if (result == null || result.getPropertyCount() == 0) {
			return;
		}
		Log.d("weik", result.getProperty(0).toString());
		// A first property other than "true" or "false" shows no dialog.
		if ("false".equals(result.getProperty(0).toString())) {
			new MessageDialog(activity, "提交评价失败, 请稍后重试", null).show();
		} else if ("true".equals(result.getProperty(0).toString())) {
			new MessageDialog(activity, "提交评价成功", new CoachEvaluateFinishListener(this)).show();
		}
	}
}
