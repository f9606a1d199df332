package com.pelteno.dtmos.activity;

import a.a.a.h;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * Submits the school evaluation in the background and reports the server's "true" or "false" reply
 * in a dialog.
 */
class SaveSchoolEvalTask extends SafeAsyncTask<Void, Void, h> {
	final TraineeSchoolEvaluateActivity activity;

	SaveSchoolEvalTask(TraineeSchoolEvaluateActivity activity) {
		this.activity = activity;
	}

	@Override
	protected h runInBackground(Void... arg0) {
		return WebServiceApi.submitSchoolEvaluation("saveComSchool", activity.schoolId, activity.traineeId,
				activity.firstAnswers, activity.secondAnswers, activity.thirdAnswers);
	}

	@Override
	protected void onResult(h result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		if (result == null || result.d_() == 0) {
			return;
		}
		if ("false".equals(result.b_(0).toString())) {
			new MessageDialog(activity, "提交评价失败, 请稍后重试", null).show();
		} else if ("true".equals(result.b_(0).toString())) {
			new MessageDialog(activity, "提交评价成功", new SchoolEvaluateFinishListener(this)).show();
		}
	}
}
