/*
 * Loads a page of coaches for SchoolCoachListActivity, using the jxbh value from the activity's
 * params and the current pageIndex. It applies the JSON reply to coachList, the loading helper and
 * coachAdapter. onResult closes the loading dialog and branches on the reply's "code". "1" shows
 * the body as a message, marks a loading helper failed and ends the refresh, while "0" carries the
 * page array. Errors thrown while parsing go to the catch block, which fails the helper and also
 * ends the refresh.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonCoachInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class SchoolCoachListLoader extends SafeAsyncTask<Void, Void, SoapObject> {
	
	final SchoolCoachListActivity activity;
	
	SchoolCoachListLoader(SchoolCoachListActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(Void... nouse) {
		return ServiceClient.queryJxbhListPage("getMySchCoachs", activity.params.getString("jxbh", ""), "1", 10, activity.pageIndex);
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		try {
			Gson gson = new Gson();
			// A null result throws on this call and is handled by the catch block like any parse
			// error, as is a "" content that JSONObject rejects.
			String content = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject jsonObject = new JSONObject(content);
			String status = jsonObject.getString("code");
			if ("1".equals(status)) {
				if (jsonObject.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					new MessageDialog(activity, jsonObject.getString("body"), null).show();
				}
				if (activity.helper.isLoading()) {
					activity.helper.loadFailed();
				}
				new Handler().postDelayed(new SchoolCoachLoadDoneRunnable(this), 100);
			} else if ("0".equals(status)) {
				if (jsonObject.getJSONArray("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					JSONArray jsonArray = jsonObject.getJSONArray("body");
					// An empty page calls showResult and returns without touching coachList,
					// pageIndex or the helper, and without posting a refresh-ending runnable.
					if (jsonArray.length() == 0) {
						activity.showResult();
						return;
					}
					// With pageMode 1 the old rows are cleared only once the page has items; in
					// other modes the new items are added after rows from earlier pages.
					if (activity.pageMode == 1 && activity.coachList.size() > 0) {
						activity.coachList.clear();
					}
					CJsonCoachInfo item;
					for (int i = 0; i < jsonArray.length(); i++) {
						item = gson.fromJson(jsonArray.getJSONObject(i).toString(), CJsonCoachInfo.class);
						activity.coachList.add(item);
					}
					// pageIndex moves on only after a non-empty page, e.g. from 2 to 3; then the
					// helper is hidden and the whole list is passed to the adapter.
					++activity.pageIndex;
					activity.helper.hide();
					activity.coachAdapter.appendCoaches(activity.coachList);
					new Handler().postDelayed(new SchoolCoachLoadNextRunnable(this), 100);
				}
			}
		} catch (Exception e) {
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			// Any parse error marks the helper as failed and ends the refresh as well as showing the
			// dialog.
			activity.helper.loadFailed();
			new Handler().postDelayed(new SchoolCoachLoadDoneRunnable(this), 100);
			e.printStackTrace();
		}
	}

}
