/*
 * Fetches one page of coach records for the fragment's rating type and merges them into its list.
 * Each record's fields are copied into a string map, with missing fields stored as "". The page
 * counter, row numbering, refresh spinner and load-more footer are updated according to loadMode.
 */
package com.pelteno.dtmos.fragment;

import java.util.HashMap;

import org.ksoap2.serialization.SoapObject;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.TipDialog;

class QueryRatingTask extends SafeAsyncTask<String, Void, SoapObject> {

	final CoachRatingFragment fragment;

	QueryRatingTask(CoachRatingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected SoapObject runInBackground(String... params) {
		// The server pages are 1-based relative to fragment.page, so page 0 requests page 1.
		return WebServiceApi.queryPagedData("queryCoaInfoList", fragment.page + 1, fragment.ratingType);
	}

	@Override
	protected void onResult(SoapObject result) {
		// When the fragment is detached nothing is updated, not even the loading dialog.
		if (fragment.activity != null) {
			if (fragment.activity.getLoadingDialog() != null) {
				fragment.activity.getLoadingDialog().close();
			}
			// A null or empty reply stops both indicators and shows "no data". The page counter is
			// left unchanged, so the same page is requested next time.
			if (result == null) {
				fragment.refreshLayout.setRefreshing(false);
				fragment.listView.onLoadMoreComplete();
				TipDialog.create(fragment.activity, "暂无数据", true).show();
			} else if (result.getPropertyCount() == 0) {
				fragment.refreshLayout.setRefreshing(false);
				fragment.listView.onLoadMoreComplete();
				TipDialog.create(fragment.activity, "暂无数据", true).show();
			} else {
				SoapObject ret = (SoapObject) result.getProperty(0);
				if (ret != null) {

					// Mode 1 clears the list only after a usable reply, so a failed refresh keeps
					// the old rows.
					if (fragment.loadMode == 1) {
						if (fragment.refreshLayout.isRefreshing()) {
							fragment.refreshLayout.setRefreshing(false);
						}
						fragment.ratingItems.clear();
					}
					fragment.page++;

					// Each top-level property is one coach record.
					for (int i = 0; i < result.getPropertyCount(); i++) {
						fragment.itemPosition++;
						SoapObject object = (SoapObject) result.getProperty(i);
						HashMap<String, String> itemHashMap = new HashMap<String, String>();
						String name = object.getProperty("name") == null ? "" : object.getProperty("name").toString();
						String id = object.getProperty("id") == null ? "" : object.getProperty("id").toString();
						String schoolShortName = object.getProperty("schoolShortName") == null ? "" : object.getProperty("schoolShortName").toString();
						String mobile = object.getProperty("mobile") == null ? "" : object.getProperty("mobile").toString();
						String permitCarType = object.getProperty("permitCarType") == null ? "" : object.getProperty("permitCarType").toString();
						String sex = object.getProperty("sex") == null ? "" : object.getProperty("sex").toString();
						String starlevelQuality = object.getProperty("starlevelQuality") == null ? "" : object.getProperty("starlevelQuality").toString();
						String starlevelService = object.getProperty("starlevelService") == null ? "" : object.getProperty("starlevelService").toString();
						String photo = object.getProperty("photo") == null ? "" : object.getProperty("photo").toString();
						String scoreCount = object.getProperty("scoreCount") == null ? "" : object.getProperty("scoreCount").toString();
						String score = object.getProperty("score") == null ? "" : object.getProperty("score").toString();

						itemHashMap.put("name", name);
						itemHashMap.put("id", id);
						itemHashMap.put("schoolShortName", schoolShortName);
						itemHashMap.put("mobile", mobile);
						itemHashMap.put("permitCarType", permitCarType);
						itemHashMap.put("sex", sex);
						itemHashMap.put("starlevelQuality", starlevelQuality);
						itemHashMap.put("starlevelService", starlevelService);
						itemHashMap.put("photo", photo);
						itemHashMap.put("scoreCount", scoreCount);
						itemHashMap.put("score", score);
						// "pos" continues across pages. For example, a second page loaded after
						// ten rows is numbered 11 onward.
						itemHashMap.put("pos", String.valueOf(fragment.itemPosition));

						fragment.ratingItems.add(itemHashMap);

					}
					// Only append mode completes the footer here. Mode 1 already stopped its
					// spinner before clearing.
					if (fragment.loadMode == 2) {
						fragment.listView.onLoadMoreComplete();
					}
					fragment.ratingAdapter.notifyDataSetChanged();

				} else {
					fragment.refreshLayout.setRefreshing(false);
					fragment.listView.onLoadMoreComplete();
					TipDialog.create(fragment.activity, "暂无数据", true).show();
				}
			}
		}
	}

}
