/*
 * Fetches one page of the financial statement for SchoolFinancialSheetActivity and merges it into
 * the activity's rows. runInBackground reads the school number, cost type, date range and pageNo
 * from the activity and asks for ten rows per page. onResult parses the JSON reply on the UI
 * thread: code "1" shows the server message and marks the helper failed, while code "0" appends
 * rows and advances pageNo. After a failure or a filled page, a Runnable is posted 100 ms later to
 * end pull-to-refresh. Callers set pageNo and refreshMode before running the task.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

class FinancialStatementTask extends SafeAsyncTask<Void, Void, SoapObject> {
	@Override
	protected SoapObject runInBackground(Void... params) {
		return ServiceClient.queryChargePage("getMyFinancialStatement", activity.params.getString("jxbh", ""), 
				activity.costType,
				activity.startDateView.getText().toString(),
				activity.endDateView.getText().toString(),
				"1",
				10, activity.pageNo);
	}

	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		try {
			// A missing "return" property becomes an empty string, which the JSONObject
			// constructor rejects, so that case ends in the catch block.
			String jsonResponse = result.getProperty("return") == null ? "" : result.getProperty("return").toString();

			JSONObject object = new JSONObject(jsonResponse);
			String retCode = object.getString("code");
			
			if ("1".equals(retCode)) {
				if (object.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					new MessageDialog(activity, object.getString("body"), null).show();
				}
				
				if (activity.helper.isLoading()) {
					activity.helper.loadFailed();
				}
				new Handler().postDelayed(new FinancialStatementReloader(this), 100L);
			
			} else if ("0".equals(retCode)) {
				if (object.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					JSONArray resultList = object.getJSONArray("body");
					
					if (resultList.length() == 0) {
						// An empty page hands control to the activity's loadPageIfIdle, and rows
						// and pageNo stay as they are.
						activity.loadPageIfIdle();
					
					} else {
						// With refreshMode 1 the old rows are dropped, so the first page replaces
						// the list; in any other mode the page is appended to the rows already
						// held.
						if (activity.refreshMode == 1 &&
								activity.rows.size() > 0) {
							activity.rows.clear();
						}
						for (int i = 0; i < resultList.length(); ++i) {
							HashMap<String, String> innerRow = new HashMap<String, String>();
							JSONObject innerObject = resultList.getJSONObject(i);
							String phone = innerObject.getString("PHONE");
							String zfy = innerObject.getString("ZFY");
							String zrs = innerObject.getString("ZRS");
							String sfzhm = innerObject.getString("SFZHM");
							String xm = innerObject.getString("XM");
							String fy = innerObject.getString("FY");

							innerRow.put("PHONE", phone);
							innerRow.put("ZFY", zfy);
							innerRow.put("ZRS", zrs);
							innerRow.put("SFZHM", sfzhm);
							innerRow.put("XM", xm);
							innerRow.put("FY", fy);
							activity.rows.add(innerRow);
						}
						// pageNo advances only after a non-empty page, so the next load asks for
						// the following page.
						activity.pageNo += 1;
						activity.helper.hide();
						activity.adapter.addItems(activity.rows);
						new Handler().postDelayed(new FinancialStatementPageReloader(this), 100L);
					}
				}
			}
			
		} catch (Exception e) {
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			activity.helper.loadFailed();
			new Handler().postDelayed(new FinancialStatementReloader(this), 100L);
			e.printStackTrace();
		}
	}
	
	final SchoolFinancialSheetActivity activity;
	
	FinancialStatementTask(SchoolFinancialSheetActivity that) {
		activity = that;
	}
}
