/*
 * Loads one page of the coach's trainees and appends them to the activity's traineeList.
 * runInBackground queries ten rows at the activity's pageIndex with flag "1", and onResult parses
 * the JSON in "return". Code "1" shows the body as a message. For code "0" each body element
 * becomes a CJsonStuInfo via Gson, pageIndex advances and the whole list goes to the adapter.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonStuInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class TraineeListLoadTask extends SafeAsyncTask<String, Void, SoapObject> {

	final CoachTraineeListActivity activity;
	
	TraineeListLoadTask(CoachTraineeListActivity act){
		super();
		this.activity = act;
	}
	
	@Override
	protected SoapObject runInBackground(String... params) {
		String id = activity.params.getString("ciIdentifyNum", "");
		String flag = "1";
		int rowCount = 10;
		return ServiceClient.queryUserPage("getMyStudentInfos", id, flag, rowCount, activity.pageIndex);
	}

	@Override
	protected void onResult(SoapObject result) {
		if(activity.getLoadingDialog() != null){
			activity.getLoadingDialog().close();
		}
		if(result == null || result.getPropertyCount() == 0){
			new MessageDialog(activity, "数据错误，请稍后重试",null).show();
			return ;
		}
		try {
			Gson gson = new Gson();
			String responseString = "";
			if(result.getProperty("return") == null){
				responseString = "";
			}else{
				responseString = result.getProperty("return").toString();
			}
			JSONObject json = new JSONObject(responseString);
			String status = json.getString("code");
			if("1".equals(status)){
				if(json.getString("body")==null){
					new MessageDialog(activity, "数据错误，请稍后重试",null).show();
				}else{
					new MessageDialog(activity, json.getString("body").toString(),null).show();
				}
			}else if("0".equals(status)){
				if(json.getJSONArray("body")==null){
					new MessageDialog(activity, "数据错误，请稍后重试",null).show();
				}else{
					JSONArray array = json.getJSONArray("body");
					if(array.length() == 0){
						// An empty array leaves pageIndex unchanged and lets the activity end
						// loading.
						activity.finishLoading();
					}else{
						// loadType 1 starts over by clearing the earlier trainees; any other value
						// appends this page.
						if(activity.loadType == 1){
							if(activity.traineeList.size()>0){
								activity.traineeList.clear();
							}
						}
						for(int i=0;i<array.length();i++){
							CJsonStuInfo info = gson.fromJson(array.getJSONObject(i).toString(), CJsonStuInfo.class);
							activity.traineeList.add(info);
						}
						activity.pageIndex++;
						activity.helper.hide();
						// The refresh-complete runnable is queued before the adapter update but
						// runs 100 ms later.
						new Handler().postDelayed(new TraineeRefreshRunnable(this), 100);
						// The full accumulated list is passed each time, not only this page.
						activity.traineeAdapter.appendTrainees(activity.traineeList);
					}
				}				
			}
		} catch (Exception e) {
			new MessageDialog(activity, "数据错误，请稍后重试",null).show();
			e.printStackTrace();
		}
	}
	
	
}
