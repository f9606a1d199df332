/*
 * Fetches the school dashboard counts for SchoolManagerHomeActivity and shows them as one
 * multi-line text. runInBackground queries with the jxbh from the activity's params. onResult
 * closes the loading dialog and shows the server message for code "1". For code "0" it reads seven
 * values from the body object and writes them into descriptionView. A null reply, an empty reply
 * or a parsing error shows the generic data-error message.
 */
package com.pelteno.dtmos.activity;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class SchoolPanelTask extends SafeAsyncTask<String, Void, SoapObject> {
	@Override
	protected SoapObject runInBackground(String... params) {
		return ServiceClient.queryJxbhRecord("getMySchPanel", activity.params.getString("jxbh", ""));
	}

	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		if (null == result || result.getPropertyCount() == 0) {
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			return;
		}

		try {
			new Gson();
			String jsonResponse = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			
			JSONObject object = new JSONObject(jsonResponse);
			String retCode = object.getString("code");
			
			if ("1".equals(retCode)) {
				if (object.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					new MessageDialog(activity, object.getString("body").toString(), null).show();
				}
			} else if ("0".equals(retCode)) {
				if (object.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
				} else {
					 // The body is read as an object here; a body that is not an object throws and
					 // lands in the catch block.
					 JSONObject body = object.getJSONObject("body");
					 
					 String syxCount = body.get("syxCount") == null ? "" : body.get("syxCount").toString();
					 String bxCount = body.get("bxCount") == null ? "" : body.get("bxCount").toString();
					 String toDayCount = body.get("toDayCount") == null ? "" : body.get("toDayCount").toString();
					 String njCount = body.get("njCount") == null ? "" : body.get("njCount").toString();
					 String yyjList = body.get("yyjList") == null ? "" : body.get("yyjList").toString();
					 String ewCount = body.get("ewCount") == null ? "" : body.get("ewCount").toString();
					 String totalCount = body.get("totalCount") == null ? "" : body.get("totalCount").toString();
					 
					 // The text has seven lines, in this order: njCount, ewCount, yyjList, bxCount
					 // and syxCount as vehicle counts nearing expiry, then toDayCount and
					 // totalCount as enrollment counts.
					 String description = "即将过期的年检车辆为" + njCount + "辆\n即将过期的二维检车辆为 " + ewCount + "辆\n即将过期的营运检车辆为" + yyjList + "辆\n即将过期的保险车辆为" + bxCount + "辆\n即将过期的商业险车辆为" + syxCount + "辆\n今天总共招收人数" + toDayCount + "人\n已招收人数" + totalCount + "人";
					 
					 activity.descriptionView.setText(description);
					
				}
			}
		} catch (Exception e) {
			// Parsing errors show the same message as a bad reply, and descriptionView keeps its
			// previous text.
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			e.printStackTrace();
		}
	}
	
	final SchoolManagerHomeActivity activity;
	
	SchoolPanelTask(SchoolManagerHomeActivity that) {
		activity = that;
	}
}
