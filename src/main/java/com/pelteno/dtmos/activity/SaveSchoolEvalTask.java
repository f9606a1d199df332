/*
 * The background half sends the three answer arrays, with the school and trainee ids, under
 * "saveComSchool". The UI half reads only the first property of the reply, as text.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * Submits the school evaluation in the background and reports the server's "true" or "false" reply
 * in a dialog.
 */
class SaveSchoolEvalTask extends SafeAsyncTask<Void, Void, SoapObject> {
	final TraineeSchoolEvaluateActivity activity;

	SaveSchoolEvalTask(TraineeSchoolEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... arg0) {
		return WebServiceApi.submitSchoolEvaluation("saveComSchool", activity.schoolId, activity.traineeId,
				activity.firstAnswers, activity.secondAnswers, activity.thirdAnswers);
	}

	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// A null or empty reply closes the loading dialog and shows nothing else.
		if (result == null || result.getPropertyCount() == 0) {
			return;
		}
		// Any text other than "true" or "false" also shows no dialog.
		if ("false".equals(result.getProperty(0).toString())) {
			new MessageDialog(activity, "提交评价失败, 请稍后重试", null).show();
		} else if ("true".equals(result.getProperty(0).toString())) {
			// Only the success dialog gets a listener, which closes this screen.
			new MessageDialog(activity, "提交评价成功", new SchoolEvaluateFinishListener(this)).show();
		}
	}
}
