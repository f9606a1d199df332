/*
 * Looks up a student's coaches: runInBackground calls the web service unless the id is empty, and
 * onResult closes the loading dialog and then shows a tip or opens the coach evaluation screen.
 * Each property of the reply is one coach. Five string lists are filled from them in the same
 * order, so index i in every list refers to the same coach, and the lists go to the next screen as
 * parallel extras.
 */
package com.pelteno.dtmos.base;

import android.content.Intent;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.webservice.WebServiceApi;

import java.util.ArrayList;

import org.ksoap2.serialization.SoapObject;

class QueryCoachTask extends SafeAsyncTask<String, Void, SoapObject> {

	final BaseActivity activity;
	
	
	QueryCoachTask(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(String... params) {
		String studentId = params[0];
		// An empty id skips the web call, so the no-data tip is shown.
		if("".equals(studentId)){
			return null;
		}else{
			return WebServiceApi.getStudentInfo("queryStuAndCoachsByStuId",studentId);
		}
	}

	@Override
	protected void onResult(SoapObject result) {
		
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// Null shows the no-data tip; a reply with zero properties means the student has no coach.
		if (result == null) {
			TipDialog.create(activity, "暂无数据", true).show();
		} else if (result.getPropertyCount() == 0) {
			TipDialog.create(activity, "您暂无教练", true).show();
		} else {
			SoapObject coachList = (SoapObject) result.getProperty(0);
			if (coachList == null) {
				TipDialog.create(activity, "暂无数据", true).show();
			} else {
					Intent intent = new Intent();
					ArrayList<String> isAppraise = new ArrayList<String>();
					ArrayList<String> coachQuality = new ArrayList<String>();
					ArrayList<String> coachService = new ArrayList<String>();
					ArrayList<String> coachId = new ArrayList<String>();
					ArrayList<String> coachName = new ArrayList<String>();
					// The loop runs over every property of result, not over coachList, which is
					// only checked for null; with two coaches each list ends with two entries.
					for(int i=0;i<result.getPropertyCount();i++){
						SoapObject jsonResult = (SoapObject) result.getProperty(i);
						isAppraise.add(jsonResult.getProperty("isAppraise").toString());
						coachId.add(jsonResult.getProperty("coachId").toString());
						coachQuality.add(jsonResult.getProperty("starlevelQuality").toString());
						coachService.add(jsonResult.getProperty("starlevelService").toString());
						coachName.add(jsonResult.getProperty("coachName").toString());
					}
					
					intent.putStringArrayListExtra("isAppraise", isAppraise);
					intent.putStringArrayListExtra("starlevelQuality", coachQuality);
					intent.putStringArrayListExtra("starlevelService", coachService);
					intent.putStringArrayListExtra("coachId", coachId);
					intent.putStringArrayListExtra("coachName", coachName);
					intent.putExtra("titleName", "教练评论");
					// titleName travels with the lists so the evaluation screen shows the
					// coach-review title.
					intent.setClass(activity, com.pelteno.dtmos.activity.TraineeCoachEvaluatedActivity.class);
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			
			}
		}
		
	}

}
