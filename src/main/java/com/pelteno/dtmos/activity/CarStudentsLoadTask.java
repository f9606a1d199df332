/*
 * Loads one page of students for the car whose number arrives in the activity's CARNUM intent
 * extra, and merges it into the activity's list state. runInBackground sends that car number and
 * the activity's pageIndex to the getStuInfoByCarNum query. onResult parses the JSON in the
 * reply's return property and, by its code, either shows the server's error text or appends the
 * parsed students. The task reads and writes the activity's pageIndex, pageMode, scoreList, helper
 * and scoreAdapter. It ends the pull-to-refresh through StudentsRefreshRunnable on failure and
 * through PostRefreshRunnable on success.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.os.Handler;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonStuScore;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

class CarStudentsLoadTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final SchoolCarsManagerDetailActivity activity;

    CarStudentsLoadTask(SchoolCarsManagerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        return ServiceClient.queryCarNumPage("getStuInfoByCarNum",
                activity.getIntent().getStringExtra("CARNUM"), "1", 10, activity.pageIndex);
    }

    @Override
    protected void onResult(SoapObject jsonResult) {
        // The loading dialog is closed before any parsing, so it goes away on every outcome, an
        // unknown code included.
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // jsonResult is not null-checked. A null result ends in the catch, which shows the
            // error dialog, marks the load failed and ends the refresh.
            String jsonStr = jsonResult.getProperty("return") == null ? "" : jsonResult.getProperty("return").toString();
            JSONObject jsontool = new JSONObject(jsonStr);
            String code = jsontool.getString("code");
            // Code "1" carries an error text in body and code "0" carries the student array. Any
            // other code shows nothing and never calls onRefreshComplete.
            if ("1".equals(code)) {
                if (jsontool.getString("body") == null) {
                    new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                } else {
                    new MessageDialog(activity, jsontool.getString("body"), null).show();
                }
                if (activity.helper.isLoading()) {
                    activity.helper.loadFailed();
                }
                new Handler().postDelayed(new StudentsRefreshRunnable(this), 100);
            } else if ("0".equals(code)) {
                if (jsontool.getJSONArray("body") == null) {
                    new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                } else {
                    JSONArray jsonArray = jsontool.getJSONArray("body");
                    // An empty page calls showResult and leaves pageIndex as it was, so the next
                    // load asks for the same page. No refresh end is posted on this path.
                    if (jsonArray.length() == 0) {
                        activity.showResult();
                    } else {
                        // With pageMode 1 the rows already held are dropped, so this page replaces
                        // them; any other mode appends to them.
                        if (activity.pageMode == 1) {
                            if (activity.scoreList.size() > 0) {
                                activity.scoreList.clear();
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is turned back into a string and mapped by Gson onto
                            // CJsonStuScore. A bad element throws into the catch, and the rows
                            // added before it stay in scoreList.
                            CJsonStuScore item = gson.fromJson(jsonArray.getJSONObject(i).toString(), CJsonStuScore.class);
                            activity.scoreList.add(item);
                        }
                        // pageIndex moves on only after a non-empty page, e.g. 3 becomes 4 once
                        // page 3 has been added.
                        activity.pageIndex++;
                        activity.helper.hide();
                        // The adapter is handed the whole accumulated scoreList, not only this
                        // page.
                        activity.scoreAdapter.appendScores(activity.scoreList);
                        new Handler().postDelayed(new PostRefreshRunnable(this), 100);
                    }
                }
            }
        } catch (Exception e) {
            // Reached on an unparsable return string (an empty one included) or a missing code or
            // body key, which makes the org.json getters throw. Here the load is marked failed
            // without the isLoading check used for code "1".
            new MessageDialog(activity, "数据错误，请稍后重试", null).show();
            activity.helper.loadFailed();
            new Handler().postDelayed(new StudentsRefreshRunnable(this), 100);
            e.printStackTrace();
        }
    }
}
