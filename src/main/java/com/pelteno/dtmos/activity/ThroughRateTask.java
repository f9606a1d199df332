/*
 * Fetches one page of coach pass-rate records for SchoolQueryCoachThroughtRateActivity and merges
 * them into its rows. runInBackground sends the school number, the start and end date text and
 * pageNo, with ten rows per page. onResult closes the loading dialog and parses the JSON reply.
 * Code "0" with rows appends them and advances pageNo, while code "1" or an empty page hands
 * control to loadPageIfIdle. Bad replies and parsing errors show the data-error message and mark
 * the helper failed. A filled page or a failure posts ThroughRatePageReloader 100 ms later to end
 * pull-to-refresh.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

class ThroughRateTask extends SafeAsyncTask<Void, Void, SoapObject> {
	@Override
	protected SoapObject runInBackground(Void... params) {
		// The empty string and the fixed "2" and "1" are passed the same way on every call; only
		// the dates and pageNo vary.
		return ServiceClient.queryRecordPage("getMySchThroughRate", activity.params.getString("jxbh", ""),
				"", 
				activity.startDateView.getText().toString(),
				activity.endDateView.getText().toString(),
				"2",
				"1",
				10,
				activity.pageNo);
	}

	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// A null or property-less reply skips parsing and goes to the else branch at the end.
		if (result != null && result.getPropertyCount() != 0) {
			try {
				new Gson();
				String jsonResponse = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
				
				JSONObject object = new JSONObject(jsonResponse);
				String retCode = object.getString("code");
				
				if ("1".equals(retCode)) {
					if (object.getString("body") == null) {
						new MessageDialog(activity, "数据错误，请稍后重试", null).show();
					} else {
						new MessageDialog(activity, object.getString("body"), null).show();
					}
					activity.loadPageIfIdle();
				
				} else if ("0".equals(retCode)) {
					if (object.getString("body") == null) {
						new MessageDialog(activity, "数据错误，请稍后重试", null).show();
					} else {
						JSONArray resultList = object.getJSONArray("body");
						
						if (resultList.length() == 0) {
							activity.loadPageIfIdle();
						
						} else {
							// refreshMode 1 clears existing rows so that a fresh query starts a
							// new list; any other mode appends the page to the rows already held.
							if (activity.refreshMode == 1 &&
									activity.rows.size() > 0) {
								activity.rows.clear();
							}
							
							for (int i = 0; i < resultList.length(); ++i) {
								HashMap<String, String> innerRow = new HashMap<String, String>();
								JSONObject innerObject = resultList.getJSONObject(i);
								String wcjrs = innerObject.getString("WCJRS");
								String btgrs = innerObject.getString("BTGRS");
								String tgrs = innerObject.getString("TGRS");
								String tgl = innerObject.getString("TGL");
								String xm = innerObject.getString("XM");
								String ksrq = innerObject.getString("KSRQ");
								String kscj = innerObject.getString("KSCJ");
								String kszt = innerObject.getString("KSZT");
								innerRow.put("WCJRS", wcjrs);
								innerRow.put("BTGRS", btgrs);
								innerRow.put("TGRS", tgrs);
								innerRow.put("TGL", tgl);
								innerRow.put("XM", xm);
								innerRow.put("KSRQ", ksrq);
								innerRow.put("KSCJ", kscj);
								innerRow.put("KSZT", kszt);
								activity.rows.add(innerRow);
							}
							// pageNo moves on only after a non-empty page; empty pages and errors
							// leave it unchanged.
							activity.pageNo += 1;
							activity.helper.hide();
							activity.adapter.addItems(activity.rows);
							new Handler().postDelayed(new ThroughRatePageReloader(this), 100L);
						}
					}
				}
			} catch (Exception ex) {
				new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				ex.printStackTrace();
				// loadFailed is called only while the helper is in its loading state.
				if (activity.helper.isLoading()) {
					activity.helper.loadFailed();
				}
				new Handler().postDelayed(new ThroughRatePageReloader(this), 100L);
			}
		} else {
			TipDialog.create(activity, "数据错误，请稍后重试", true).show();
			if (activity.helper.isLoading()) {
				activity.helper.loadFailed();
			}
			new Handler().postDelayed(new ThroughRatePageReloader(this), 100L);
		}
	}
	
	final SchoolQueryCoachThroughtRateActivity activity;
	
	ThroughRateTask(SchoolQueryCoachThroughtRateActivity that) {
		activity = that;
	}
}
