/*
 * Fetches one page of coach plans for the selected date and merges it into the activity's
 * planList. runInBackground sends selectedDate, the stored userName and the current pageIndex,
 * with a page size of 10. onResult closes the loading dialog, parses the JSON reply and adds each
 * body entry to planList. It then advances pageIndex, refreshes planAdapter and posts
 * LoadMoreRunnable to end the pull-to-refresh. Errors show a retry dialog instead.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.os.Handler;

import com.pelteno.dtmos.model.JsonPlanInfo;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 加载教练计划列表
 */
class LoadPlanInfoTask extends SafeAsyncTask<String, Void, SoapObject> {
    /**
     * The activity owns the paging state (selectedDate, pageIndex, loadMode) and the planList and
     * planAdapter that this task updates.
     */
    final TraineeNeedReserveActivity activity;

    LoadPlanInfoTask(TraineeNeedReserveActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(String... params) {
        // Requests plans for selectedDate and the stored userName (default "") at the current
        // pageIndex.
        return ServiceClient.queryAccountTasks("getCoaPlanInfos", activity.selectedDate,
                        activity.params.getString("userName", ""), "0", "0", "0", "1", 10, activity.pageIndex);
    }

    @Override
    protected void onResult(SoapObject result) {
        // Closing the loading dialog before parsing means every outcome below leaves it closed.
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }

        if (result != null) {
            if (result.getPropertyCount() != 0) {
                try {
                    JSONObject jsonObject;
                    JSONArray jsonArray;
                    JsonPlanInfo info;
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // A missing "return" property becomes "", which the JSONObject constructor
                    // rejects, so the catch block shows the retry message.
                    String resp = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
                    jsonObject = new JSONObject(resp);
                    String code = jsonObject.getString("code");
                    // Code "1" carries an error message in body, which is shown to the user.
                    if ("1".equals(code)) {
                        if (jsonObject.getString("body") == null) {
                            new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                        } else {
                            new MessageDialog(activity, jsonObject.getString("body").toString(), null).show();
                        }
                    } else if ("0".equals(code)) {
                        if (jsonObject.getJSONArray("body") != null) {
                            // loadMode 1 replaces the list; any other value appends this page to
                            // the items already shown.
                            if (activity.loadMode == 1 && activity.planList.size() > 0) {
                                activity.planList.clear();
                            }
                            // Each array element is mapped by Gson onto JsonPlanInfo and appended
                            // in server order; an empty array adds nothing but still advances
                            // pageIndex.
                            jsonArray = jsonObject.getJSONArray("body");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                info = gson.fromJson(jsonArray.getJSONObject(i).toString(), JsonPlanInfo.class);
                                activity.planList.add(info);
                            }
                            // pageIndex advances only after a page is added, so the next request
                            // asks for the following page.
                            activity.pageIndex++;
                            // The adapter is notified after the list and page index are updated,
                            // so the list view redraws with the merged items.
                            activity.planAdapter.notifyDataSetChanged();
                            // The Handler binds to the calling thread's looper; the 100 ms delay
                            // lets the list redraw before the refresh indicator is cleared.
                            new Handler().postDelayed(new LoadMoreRunnable(this), 100);
                            return;
                        }

                        new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                        return;
                    } else {
                        // Codes other than "0" and "1" end silently, with no dialog.
                        return;
                    }
                } catch (Exception e) {
                    // Parse failures, a null result and an empty reply all show the same retry
                    // message.
                    new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                    e.printStackTrace();
                    return;
                }
            } else {
                new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                return;
            }
        } else {
            new MessageDialog(activity, "数据错误，请稍后重试", null).show();
        }
    }
}
