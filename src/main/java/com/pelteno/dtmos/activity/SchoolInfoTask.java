/*
 * Loads the logged-in school's details and opens the home screen. runInBackground queries with the
 * jxbh that SchoolLoginTask saved in the activity's params. onResult closes the loading dialog and
 * parses the JSON reply. On code "0" it copies nine fields into params under "ci" keys, starts
 * SchoolManagerHomeActivity with a slide animation and finishes the login screen. Code "1" shows
 * the server message and leaves the user on the login screen.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.miaxis.dtmos.R;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonSchoolInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class SchoolInfoTask extends SafeAsyncTask<Void, Void, SoapObject> {
	@Override
	protected SoapObject runInBackground(Void... params) {
		return ServiceClient.queryByJxbh("getMySchInfo", activity.params.getString("jxbh", ""));
	}

	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// A null or empty SOAP reply ends here with a tip dialog, so the parsing below always has
		// a result object with properties.
		if (null == result || result.getPropertyCount() == 0) {
			TipDialog.create(activity, "数据错误，请稍后重试", true).show();
			return;
		}
		try {
			Gson gson = new Gson();
			String jsonResponse = result.getProperty("return") == null ? "" : result.getProperty("return").toString();

			JSONObject object = new JSONObject(jsonResponse);
			String retCode = object.getString("code");
			if ("1".equals(retCode)) {
				new MessageDialog(activity, object.getString("body"), null).show();
			} else if ("0".equals(retCode)) {
				// 获取驾校信息
				if (object.getJSONObject("body") == null) {
					TipDialog.create(activity, "数据错误，请稍后重试", true).show();
				} else {
					// Gson maps the body object onto CJsonSchoolInfo. Each getter that returns
					// null is stored as an empty string, so these params entries are never null.
					CJsonSchoolInfo schoolInfo = gson.fromJson(object.getJSONObject("body").toString(), CJsonSchoolInfo.class);
					
					String jxmc = schoolInfo.getJxmc() == null ? "" : schoolInfo.getJxmc().toString();
					String xkzh = schoolInfo.getXkzh() == null ? "" : schoolInfo.getXkzh().toString();
					String xkzyxq = schoolInfo.getXkzyxq() == null ? "" : schoolInfo.getXkzyxq().toString();
					String dh = schoolInfo.getDh() == null ? "" : schoolInfo.getDh().toString();
					String lxr = schoolInfo.getLxr() == null ? "" : schoolInfo.getLxr().toString();
					String jxdz = schoolInfo.getJxdz() == null ? "" : schoolInfo.getJxdz().toString();
					String pxjb = schoolInfo.getPxjb() == null ? "" : schoolInfo.getPxjb().toString();
					String jgzrs = schoolInfo.getJgzrs() == null ? "" : schoolInfo.getJgzrs().toString();
					String xlczmj = schoolInfo.getXlczmj() == null ? "" : schoolInfo.getXlczmj().toString();

					// All nine values are stored before the intent is fired and the login activity
					// finishes.
					activity.params.put("ciJxmc", jxmc);
					activity.params.put("ciXkzh", xkzh);
					activity.params.put("ciXkzyxq", xkzyxq);
					activity.params.put("ciDh", dh);
					activity.params.put("ciLxr", lxr);
					activity.params.put("ciJxdz", jxdz);
					activity.params.put("ciPxjb", pxjb);
					activity.params.put("ciJgzrs", jgzrs);
					activity.params.put("ciXlczmj", xlczmj);

					Intent it = new Intent();
					it.putExtra("titleName", "驾校");
					it.setClass(activity, SchoolManagerHomeActivity.class);
					activity.startActivity(it);
					activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					activity.finish();
				}
			}
		} catch (Exception ex) {
			// A parsing failure is only printed: no dialog is shown, and the user stays on the
			// login screen with the loading dialog already closed.
			ex.printStackTrace();
		}
	}
	
	final SchoolLoginActivity activity;
	
	SchoolInfoTask(SchoolLoginActivity that) {
		activity = that;
	}
}
