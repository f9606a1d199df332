/*
 * The background half calls activity.loadPlanTimes with activity.params. The UI-thread half closes
 * the loading dialog, then reads JSON text with a "code" and a "body" from the SOAP property
 * "return". Code "0" turns each body element, through Gson into JsonPlanTime, into one label (its
 * time) and one value (its id); code "1" shows the body as a message.
 */
package com.pelteno.dtmos.activity;

import com.google.gson.Gson;
import com.pelteno.dtmos.model.JsonPlanTime;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.ksoap2.serialization.SoapObject;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the time slots for the activity's planId off the UI thread. Fills timeSlotLabels and
 * timeSlotValues in matching order.
 */
class LoadTimeSlotsTask extends SafeAsyncTask<Void, Void, SoapObject> {

	final CoachMyPlanDetailActivity activity;

	LoadTimeSlotsTask(CoachMyPlanDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... params) {
		// Only this call runs in the background; all parsing and list updates happen in onResult.
		return activity.loadPlanTimes(activity.params);
	}

	@Override
	protected void onResult(SoapObject result) {

		// Closed before any branch, so no error dialog appears under the loading dialog.
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		
		// A null result, or an empty one, only gets the retry tip. Nothing is parsed and
		// the lists keep their old contents.
		if (result == null || result.getPropertyCount() == 0) {
			TipDialog.create(activity, "数据错误，请稍后重试", true).show();
		} else {
			try {

				Gson gson = new Gson();
				JSONObject jsonObj = null;
				String planTimes = "";
				// A missing "return" value becomes an empty string. JSONObject rejects that, so it
				// ends in the catch below with the same error dialog.
				if (result.getProperty("return") == null) {
					planTimes = "";
				} else {
					planTimes = result.getProperty("return").toString();
				}
				jsonObj = new JSONObject(planTimes);

				String code = jsonObj.getString("code");
				
				// Codes other than "1" and "0" show no dialog and leave both lists unchanged.
				if("1".equals(code)){//返回错误
					// The body text from the server is shown to the user as it was sent.
					if (jsonObj.getString("body") == null) {
						new MessageDialog(activity, "数据错误，请稍后重试", null).show();

					} else {
						new MessageDialog(activity, jsonObj.getString("body").toString(), null).show();
					}
					
				}else if("0".equals(code)){ //成功
					if (jsonObj.getJSONArray("body") == null) {
						new MessageDialog(activity, "数据错误，请稍后重试", null).show();

					} else {
						// Both lists are cleared together and appended in the same loop, so index
						// i in one always pairs with index i in the other.
						activity.timeSlotLabels.clear();
						activity.timeSlotValues.clear();
						JSONArray jsonArray = jsonObj.getJSONArray("body");
						for (int i = 0; i < jsonArray.length(); i++) {
							// Each element is turned back into a string and parsed again by Gson
							// into JsonPlanTime.
							JsonPlanTime jpt = gson.fromJson(jsonArray.getJSONObject(i).toString(), JsonPlanTime.class);
							activity.timeSlotLabels.add(jpt.getTime());
							activity.timeSlotValues.add(jpt.getId());
						}
					}
					

				}
			} catch (Exception e) {
				// Also reached for a code "0" body that is not an array, or an element Gson cannot
				// map; in that case the lists may already be cleared and only partly filled.
				new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				e.printStackTrace();
			}
		}
	}
}
