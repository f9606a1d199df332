/*
 * Saves a reservation in the background from the activity's reserveId and timeId, the intent's
 * "TaskTime" extra and the student's stored identity number, name and phone. The reply's "return"
 * JSON is read as in the other tasks. Code "0" shows body with a button that closes the screen,
 * code "1" shows body alone, and an unparsable reply shows an error dialog.
 */
package com.pelteno.dtmos.activity;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

class ReserveSaveTask extends SafeAsyncTask<String, Void, SoapObject> {
	final TraineeCoachReserveDetailActivity activity;
	
	ReserveSaveTask(TraineeCoachReserveDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(String... params) {
		return ServiceClient.updateReservation("saveReserveInfo", activity.reserveId,
				activity.params.getString("identifyNum", ""),
				"1",
				activity.params.getString("stuName", ""),
				activity.params.getString("telephone", ""),
				activity.timeId,
				activity.getIntent().getStringExtra("TaskTime"),
				"0");
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// A null result or one with no properties stops here with a tip, before any JSON parsing.
		if (result == null || result.getPropertyCount() == 0) {
			TipDialog.create(activity, "数据错误，请稍后重试", true).show();
			return;
		}
		try {
			String jsonString = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject jsonObj = new JSONObject(jsonString);
			String code = jsonObj.getString("code");
			if ("1".equals(code)) {
				new MessageDialog(activity, jsonObj.getString("body"), null).show();
			} else if ("0".equals(code)) { //执行成功
				if (jsonObj.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试!", null).show();
				} else {
					new MessageDialog(activity, jsonObj.getString("body"), new ReserveFinishListener(this)).show();
				}
			}
		} catch (Exception e) {
			new MessageDialog(activity, "数据错误，请稍后重试!", null).show();
		}
	}
}
