/*
 * Loads the student's coaches in the background and adds them to the activity's coachList for
 * later selection. The reply's "return" property carries JSON. Code "0" with a non-empty body
 * array appends one CoachBean per entry via Gson; code "1" shows body as a message.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.model.CoachBean;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

class CongressCoachLoadTask extends SafeAsyncTask<Void, Void, SoapObject> {
	final TraineeCongressActivity activity;
	
	CongressCoachLoadTask(TraineeCongressActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... params) {
		return ServiceClient.queryUserInfo("getMyCoachInfos", activity.params.getString("identifyNum", ""));
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		try {
			String jsonString = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject jsonObj = new JSONObject(jsonString);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			String code = jsonObj.getString("code");
			if ("1".equals(code)) {
				new MessageDialog(activity, jsonObj.getString("body"), null).show();
			} else if ("0".equals(code)) { // 执行成功
				JSONArray array = jsonObj.getJSONArray("body");
				if (array.length() != 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject childObj = array.getJSONObject(i);
						CoachBean bean = gson.fromJson(childObj.toString(), CoachBean.class);
						activity.coachList.add(bean);
					}
				}
			}
		} catch (Exception e) {}
	}
}
