package com.pelteno.dtmos.fragment;

import java.util.HashMap;

import a.a.a.h;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.TipDialog;

/**
 * Fetches one page of ratings and merges it into the fragment's list.
 */
class QueryRatingTask extends SafeAsyncTask<String, Void, h> {

	final CoachRatingFragment fragment;

	QueryRatingTask(CoachRatingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected h runInBackground(String... params) {
		// Runs off the main thread and reads page and ratingType at the moment it executes.
		return WebServiceApi.queryPagedData("queryCoaInfoList", fragment.page + 1, fragment.ratingType);
	}

	@Override
	protected void onResult(h result) {
		// With no activity attached, the result is dropped entirely, including page and list
		// changes.
		if (fragment.activity != null) {
			if (fragment.activity.getLoadingDialog() != null) {
				fragment.activity.getLoadingDialog().close();
			}
			if (result == null) {
				fragment.refreshLayout.setRefreshing(false);
				fragment.listView.onLoadMoreComplete();
				TipDialog.create(fragment.activity, "暂无数据", true).show();
			} else if (result.d_() == 0) {
				fragment.refreshLayout.setRefreshing(false);
				fragment.listView.onLoadMoreComplete();
				TipDialog.create(fragment.activity, "暂无数据", true).show();
			} else {
				h ret = (h) result.b_(0);
				if (ret != null) {

					// The list is cleared only once a non-empty result is in hand, so a failed
					// refresh keeps the old items.
					if (fragment.loadMode == 1) {
						if (fragment.refreshLayout.isRefreshing()) {
							fragment.refreshLayout.setRefreshing(false);
						}
						fragment.ratingItems.clear();
					}
					// Page advances only on a non-empty result, so a failed load retries the same
					// page next time.
					fragment.page++;

					for (int i = 0; i < result.d_(); i++) {
						fragment.itemPosition++;
						h object = (h) result.b_(i);
						HashMap<String, String> itemHashMap = new HashMap<String, String>();
						// Missing fields become empty strings, so the adapter never receives null
						// values.
						String name = object.c("name") == null ? "" : object.c("name").toString();
						String id = object.c("id") == null ? "" : object.c("id").toString();
						String schoolShortName = object.c("schoolShortName") == null ? "" : object.c("schoolShortName").toString();
						String mobile = object.c("mobile") == null ? "" : object.c("mobile").toString();
						String permitCarType = object.c("permitCarType") == null ? "" : object.c("permitCarType").toString();
						String sex = object.c("sex") == null ? "" : object.c("sex").toString();
						String starlevelQuality = object.c("starlevelQuality") == null ? "" : object.c("starlevelQuality").toString();
						String starlevelService = object.c("starlevelService") == null ? "" : object.c("starlevelService").toString();
						String photo = object.c("photo") == null ? "" : object.c("photo").toString();
						String scoreCount = object.c("scoreCount") == null ? "" : object.c("scoreCount").toString();
						String score = object.c("score") == null ? "" : object.c("score").toString();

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
						itemHashMap.put("pos", String.valueOf(fragment.itemPosition));

						fragment.ratingItems.add(itemHashMap);

					}
					if (fragment.loadMode == 2) {
						fragment.listView.onLoadMoreComplete();
					}
					// Runs after every item is added, so the adapter sees the whole page in one
					// change.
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
