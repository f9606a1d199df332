/*
 * Sends a suggestion built from the activity's title and text fields, then reports the server's
 * answer. The "CongressType" intent extra picks the target: "1" sends the chosen coach's identity
 * number, and any other value sends the stored "jxbh" value. In the "return" JSON, code "0" shows
 * body with a button that closes the screen, and code "1" shows body alone.
 */
package com.pelteno.dtmos.activity;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

class CongressSuggestTask extends SafeAsyncTask<Void, Void, SoapObject> {
	final TraineeCongressActivity activity;
	
	CongressSuggestTask(TraineeCongressActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... params) {
		// getStringExtra gives null when the extra is absent, and "1".equals(null) is false, so a
		// missing extra takes the else branch.
		if ("1".equals(activity.getIntent().getStringExtra("CongressType"))) {
			// In this branch the sixth argument is "2" and the seventh is teacherName, which the
			// coach list dialog sets.
			return ServiceClient.sendMessage(
					"uploadSuggestInfo",
					activity.titleEdit.getText().toString(),
					activity.congressEdit.getText().toString(),
					"1",
					activity.params.getString("telephone", ""),
					"2",
					activity.teacherName,
					activity.params.getString("identifyNum", ""),
					activity.params.getString("stuName", ""));
		} else {
			return ServiceClient.sendMessage(
					"uploadSuggestInfo",
					activity.titleEdit.getText().toString(),
					activity.congressEdit.getText().toString(),
					"1",
					activity.params.getString("telephone", ""), 
					"1",
					activity.params.getString("jxbh", ""),
					activity.params.getString("identifyNum", ""),
					activity.params.getString("stuName", ""));
		}
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		if (result == null || result.getPropertyCount() == 0) {
			TipDialog.create(activity, "数据错误，请稍后重试", true).show();
			return;
		}
		try {
			String jsonString = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject jsonObj = new JSONObject(jsonString);
			String code = jsonObj.getString("code");
			if ("1".equals(code)) {
				// JSONObject.getString throws when the key is missing, so a reply without a body
				// ends in the catch below.
				if (jsonObj.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					new MessageDialog(activity, jsonObj.getString("body"), null).show();
				}
			} else if ("0".equals(code)) { //执行成功
				if (jsonObj.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					new MessageDialog(activity, jsonObj.getString("body"), new CongressFinishListener(this)).show();
				}
			}
		} catch (Exception e) {
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			e.printStackTrace();
		}
	}
}
