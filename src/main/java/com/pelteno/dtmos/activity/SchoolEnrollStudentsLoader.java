/*
 * Loads a page of rows for SchoolEnrollFormActivity, filtered by the jxbh value from the
 * activity's params and the texts of its start and end date views, and turns the JSON reply into
 * maps in enrollList. onResult closes the loading dialog and stops early with a tip when no reply
 * came; otherwise it branches on "code". "1" shows the body as a message, while "0" carries the
 * page array. Refresh-ending runnables are posted 100 ms later after errors, a "1" reply or an
 * added page. The date listeners reset pageIndex and pageMode to 1 before a new load.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.MessageDialog;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class SchoolEnrollStudentsLoader extends SafeAsyncTask<Void, Void, SoapObject> {
	
	final SchoolEnrollFormActivity activity;
	
	SchoolEnrollStudentsLoader(SchoolEnrollFormActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... nouse) {
		// The date texts are sent as they are, so an empty field sends ""; the date listeners in
		// this package start a load only when both fields hold text.
		return ServiceClient.queryTimeSourcePage("getMyRecruitStudents", activity.params.getString("jxbh", ""), activity.startDateView.getText().toString(), activity.endDateView.getText().toString(), "1", "1", 10, activity.pageIndex);
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// A null result, or an empty reply, stops here with a tip dialog before any parsing, and ends
		// the refresh.
		if (result == null || result.getPropertyCount() == 0) {
			TipDialog.create(activity, "数据错误，请稍后重试", true).show();
			new Handler().postDelayed(new SchoolEnrollFormRefreshRunnable(activity), 100);
			return;
		}
		try {
			new Gson();
			String content = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject jsonObject = new JSONObject(content);
			String status = jsonObject.getString("code");
			if ("1".equals(status)) {
				if (jsonObject.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					new MessageDialog(activity, jsonObject.getString("body"), null).show();
				}
				new Handler().postDelayed(new SchoolEnrollFormRefreshRunnable(activity), 100);
			} else if ("0".equals(status)) {
				if (jsonObject.getJSONArray("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					JSONArray jsonArray = jsonObject.getJSONArray("body");
					// An empty page calls showResult and returns: enrollList and pageIndex stay as
					// they were and no refresh-ending runnable is posted.
					if (jsonArray.length() == 0) {
						activity.showResult();
						return;
					}
					if (activity.pageMode == 1 && activity.enrollList.size() > 0) {
						activity.enrollList.clear();
					}
					HashMap<String, String> item;
					// Each element is copied into a new map under the same four keys; a missing
					// key makes getString throw, which abandons the rest of the page in the catch
					// block while rows already added stay in enrollList.
					for (int i = 0; i < jsonArray.length(); i++) {
						item = new HashMap<String, String>();
						JSONObject obj = jsonArray.getJSONObject(i);
						String yearCount = obj.getString("BMRS");
						String yearFee = obj.getString("BMFY");
						String yearStudents = obj.getString("ZRS");
						String date = obj.getString("BMD");
						item.put("BMRS", yearCount);
						item.put("BMFY", yearFee);
						item.put("ZRS", yearStudents);
						item.put("BMD", date);
						activity.enrollList.add(item);
					}
					// pageIndex advances only after the whole page was read, e.g. 1 to 2; the full
					// list, not just the new rows, is passed to addItems.
					++activity.pageIndex;
					activity.helper.hide();
					activity.enrollAdapter.addItems(activity.enrollList);
					new Handler().postDelayed(new SchoolEnrollStudentsLoadNextRunnable(this), 100);
				}
			}
		} catch (Exception e) {
			// Errors only show a dialog and end the refresh here; the helper state is not changed.
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			new Handler().postDelayed(new SchoolEnrollFormRefreshRunnable(activity), 100);
			e.printStackTrace();
		}
	}

}
