/*
 * Fetches a student's driving school by id in runInBackground, skipping the web call for an empty
 * id; onResult closes the loading dialog and then shows a tip or opens the school evaluation
 * screen. Unlike the coach lookup, only the first property of the reply is read, as the single
 * school.
 */
package com.pelteno.dtmos.base;

import android.content.Intent;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.webservice.WebServiceApi;

import org.ksoap2.serialization.SoapObject;

public class QuerySchoolTask extends SafeAsyncTask<String, Void, SoapObject> {

	final BaseActivity activity;
	
	
	public QuerySchoolTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(String... params) {
		String studentId = params[0];
		// An empty id skips the web call, so the no-data tip is shown.
		if("".equals(studentId)){
			return null;
		}else{
			return WebServiceApi.queryStudentById("getStuAndSchool",studentId);
		}
	}

	@Override
	protected void onResult(SoapObject result) {
		
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// Null shows the no-data tip; zero properties means no school has been assigned to the
		// student.
		if (result == null) {
			TipDialog.create(activity, "暂无数据", true).show();
		} else if (result.getPropertyCount() == 0) {
			TipDialog.create(activity, "您暂无安排驾校", true).show();
		} else {
			SoapObject schoolList = (SoapObject) result.getProperty(0);
			if (schoolList == null) {
				TipDialog.create(activity, "暂无数据", true).show();
			} else {
					Intent intent = new Intent();
					// Each extra is one string; besides the quality and service ratings it carries
					// starlevelTrain, schoolId and schName, which the coach lookup does not send.
					intent.putExtra("isAppraise", schoolList.getProperty("isAppraise").toString());
					intent.putExtra("starlevelQuality", schoolList.getProperty("starlevelQuality").toString());
					intent.putExtra("starlevelService", schoolList.getProperty("starlevelService").toString());
					intent.putExtra("starlevelTrain", schoolList.getProperty("starlevelTrain").toString());
					intent.putExtra("schoolId", schoolList.getProperty("schoolId").toString());
					intent.putExtra("schName", schoolList.getProperty("schName").toString());
					intent.putExtra("titleName", "驾校评论");
					intent.setClass(activity, com.pelteno.dtmos.activity.TraineeSchoolEvaluatedActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
			}
		}
		
	}

}
