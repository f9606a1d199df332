/*
 * Loads the student's coaches by identity number and shows them in the list. The reply's "return"
 * property holds JSON with a "code" and a "body". Code "1" shows body as a message; code "0" reads
 * body as an array and maps each entry to a CJsonCoachInfo with Gson. Any failure on the way shows
 * the empty state and an error tip.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.model.CJsonCoachInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

class CoachListWithOutXMLoadTask extends SafeAsyncTask<Void, Void, SoapObject> {
	final TraineeCoachListWithOutXMActivity activity;
	
	CoachListWithOutXMLoadTask(TraineeCoachListWithOutXMActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... params) {
		return ServiceClient.queryUserInfo("getMyCoachInfos", activity.params.getString("identifyNum", ""));
	}
	
	@Override
	protected void onResult(SoapObject result) {
		try {
			// A null result or a missing "return" property both end in the catch below: the first
			// throws at getProperty, and the second yields "", which JSONObject rejects.
			String jsonString = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject jsonObj = new JSONObject(jsonString);
			com.google.gson.Gson gson = new com.google.gson.Gson();
			String code = jsonObj.getString("code");
			if ("1".equals(code)) {
				new MessageDialog(activity, jsonObj.getString("body"), null).show();
			} else if ("0".equals(code)) { // 执行成功
				JSONArray array = jsonObj.getJSONArray("body");
				if (array.length() == 0) {
					activity.helper.showEmpty();
				} else {
					for (int i = 0; i < array.length(); i++) {
						JSONObject childObj = array.getJSONObject(i);
						CJsonCoachInfo info = gson.fromJson(childObj.toString(), CJsonCoachInfo.class);
						activity.coachInfos.add(info);
					}
					activity.helper.hide();
					activity.coachAdapter.appendCoaches(activity.coachInfos);
				}
			}
		} catch (Exception e) {
			activity.helper.showEmpty();
			TipDialog.create(activity, "数据错误, 请稍后再试", true).show();
		}
	}
}
