/*
 * Fetches a page of suggestions for SchoolCenterDetailInfoActivity and merges the reply into the
 * activity's suggestList, emptyView and suggestAdapter. runInBackground passes the jxbh value from
 * the activity's params bundle ("" when absent) and the current pageIndex. onResult closes the
 * loading dialog, reads the SOAP "return" property as JSON and branches on "code". To finish the
 * pull-to-refresh it posts a runnable 100 ms later. SchoolCenterSuggestEndRunnable follows an
 * empty reply, a parse error, a code "1" message or an empty page. SchoolCenterSuggestNextRunnable
 * follows a page that added items.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonSuggestInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

/**
 * Loads one page of 10 suggestions for the school number (jxbh) in params. When pageMode is 1
 * the list is replaced; any other value appends to it.
 */
class SchoolCenterSuggestLoader extends SafeAsyncTask<String, Void, SoapObject> {
	
	final SchoolCenterDetailInfoActivity activity;
	
	SchoolCenterSuggestLoader(SchoolCenterDetailInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(String... params) {
		return ServiceClient.queryUserList("getMySuggestInfos", activity.params.getString("jxbh", ""), "1", 10, activity.pageIndex);
	}
	
	@Override
	protected void onResult(SoapObject result) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		// A null result, or an empty reply, stops here with an error dialog before any parsing, and
		// ends the refresh.
		if (result == null || result.getPropertyCount() == 0) {
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			new Handler().postDelayed(new SchoolCenterSuggestEndRunnable(this), 100);
			return;
		}
		try {
			Gson gson = new Gson();
			// A null "return" property becomes "", which JSONObject rejects, so that case lands in
			// the catch block and still ends the refresh.
			String content = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
			JSONObject jsonObject = new JSONObject(content);
			String status = jsonObject.getString("code");
			// A code other than "0" or "1" falls through with no dialog and no runnable posted.
			if ("1".equals(status)) {
				if (jsonObject.getString("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
					return;
				}
				new MessageDialog(activity, jsonObject.getString("body").toString(), null).show();
				new Handler().postDelayed(new SchoolCenterSuggestEndRunnable(this), 100);
			} else if ("0".equals(status)) {
				if (jsonObject.getJSONArray("body") == null) {
					new MessageDialog(activity, "数据错误，请稍后重试", null).show();
					return;
				}
				JSONArray jsonArray = jsonObject.getJSONArray("body");
				if (jsonArray.length() == 0) {
					// emptyView is shown only on a replacing load (pageMode 1) that finds no items
					// at all; an empty later page leaves it untouched, so earlier rows stay
					// visible.
					if (activity.pageMode == 1 && activity.suggestList.size() == 0) {
						activity.emptyView.setVisibility(View.VISIBLE);
						activity.emptyView.setPadding(0, 0, 0, 0);
					}
					// On a replacing load the list is emptied and handed to the adapter even with
					// nothing in it, so rows from the previous query go away; pageIndex is not
					// advanced.
					if (activity.pageMode == 1) {
						if (activity.suggestList.size() > 0) {
							activity.suggestList.clear();
						}
						activity.suggestAdapter.appendSuggestions(activity.suggestList);
					}
					new Handler().postDelayed(new SchoolCenterSuggestEndRunnable(this), 100);
					return;
				}
				// Clearing waits until the page is known to hold items, so a replacing load with
				// results swaps old rows for new ones in a single pass.
				if (activity.pageMode == 1 && activity.suggestList.size() > 0) {
					activity.suggestList.clear();
				}
				activity.emptyView.setVisibility(View.GONE);
				// A negative top padding equal to the view's height pulls it out of view, e.g. 120
				// px gives top padding -120; the zero padding above restores it.
				activity.emptyView.setPadding(0, -activity.emptyView.getHeight(), 0, 0);
				CJsonSuggestInfo item;
				for (int i = 0; i < jsonArray.length(); i++) {
					item = gson.fromJson(jsonArray.getJSONObject(i).toString(), CJsonSuggestInfo.class);
					activity.suggestList.add(item);
				}
				// pageIndex advances only after a non-empty page, e.g. from 1 to 2, and the next
				// runInBackground then asks for page 2.
				++activity.pageIndex;
				activity.suggestAdapter.appendSuggestions(activity.suggestList);
				new Handler().postDelayed(new SchoolCenterSuggestNextRunnable(this), 100);
			}
		} catch (Exception e) {
			new MessageDialog(activity, "数据错误，请稍后重试", null).show();
			new Handler().postDelayed(new SchoolCenterSuggestEndRunnable(this), 100);
			e.printStackTrace();
		}
	}

}
