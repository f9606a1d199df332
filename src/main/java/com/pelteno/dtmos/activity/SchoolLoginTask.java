/*
 * Sends the trimmed school number and password to the login service, and on success records the
 * session so that SchoolInfoTask can follow. onResult parses the JSON reply. Code "1" shows the
 * server message. Code "0" stores the returned jxbh, the school number and the password in the
 * activity's params and sets global AppConfig values. It then shows a success dialog whose click
 * starts SchoolInfoTask.
 */
package com.pelteno.dtmos.activity;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class SchoolLoginTask extends SafeAsyncTask<Void, Void, SoapObject> {
	@Override
	protected SoapObject runInBackground(Void... params) {
		return ServiceClient.loginByCode("schoolLogin", 
				activity.schoolNumberEdit.getText().toString().trim(), 
				activity.passwordEdit.getText().toString().trim());
	}

	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// A null or empty reply stops here with a tip dialog, before any parsing.
		if (null == result || result.getPropertyCount() == 0) {
			TipDialog.create(activity, "数据错误，请稍后重试", true).show();
			return;
		}
		try {
			new Gson();
			String jsonResponse = result.getProperty("return") == null ? "" : result.getProperty("return").toString();

			JSONObject object = new JSONObject(jsonResponse);
			String retCode = object.getString("code");
			if ("1".equals(retCode)) {
				new MessageDialog(activity, object.getString("body"), null).show();
			} else if ("0".equals(retCode)) {
				// 获取jxbh
				if (object.getJSONObject("body") == null) {
					TipDialog.create(activity, "数据错误，请稍后重试", true).show();
				} else {
					// The jxbh read here is the key that SchoolInfoTask later sends with its
					// query.
					String jxbh = object.getJSONObject("body").getString("jxbh");

					// 预存信息
					AppConfig.practiceMode = true;
					AppConfig.selectedSubject = "3";
					// The push service is set up only after a successful login reply.
					PushManager.getInstance().initialize(activity.getApplicationContext());

					String schoolNo = activity.schoolNumberEdit.getText().toString().trim();
					activity.params.put("schoolName", schoolNo);
					activity.params.put("jxbh", jxbh);
					activity.params.put("passWord", activity.passwordEdit.getText().toString().trim());
					AppConfig.accountName = schoolNo;
					AppConfig.studentName = jxbh;
					
					new MessageDialog(activity, "登陆成功", new SchoolLoginSuccessListener(this)).show();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	final SchoolLoginActivity activity;
	
	SchoolLoginTask(SchoolLoginActivity that) {
		activity = that;
	}
}
