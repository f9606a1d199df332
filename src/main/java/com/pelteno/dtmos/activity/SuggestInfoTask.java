/*
 * Fetches one page of suggestion records with getMySuggestInfos, using ciIdentifyNum from
 * activity.params, the arguments "1" and 10, and activity.pageIndex. onResult parses the return
 * property as JSON. With code 0 and a non-empty body array, it turns each element into a
 * CJsonSuggestInfo, adds it to activity.suggestions, moves pageIndex on and hands the list to the
 * adapter. An empty array calls finishLoading instead, and code 1 shows the body as a message.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import com.pelteno.dtmos.model.CJsonSuggestInfo;
import com.pelteno.dtmos.webservice.ServiceClient;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class SuggestInfoTask extends
        com.pelteno.dtmos.async.SafeAsyncTask<String, Void, SoapObject> {
    final CoachLookupSuggestionActivity activity;

    SuggestInfoTask(CoachLookupSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(String... strings) {
        return ServiceClient
                .queryUserList(
                        "getMySuggestInfos",
                        activity.params
                                .getString(
                                        "ciIdentifyNum",
                                        ""), "1", 10, activity.pageIndex);
    }

    @Override
    protected void onResult(SoapObject result) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        if (result == null || result.getPropertyCount() == 0) {
            new com.pelteno.dtmos.widget.MessageDialog(activity,
                    "数据错误，请稍后重试", null).show();
            return;
        }
        try {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            // 保存获取的数据
            String retData = result.getProperty("return") == null ? "" : result
                    .getProperty("return").toString();
            // 将字符串转换成JSON
            JSONObject myPacket = new JSONObject(retData);
            // 获取错误码
            String resultFlag = myPacket.getString("code");
            if ("1".equals(resultFlag)) {
                if (myPacket.getString("body") == null) {
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            "数据错误，请稍后重试", null).show();
                } else {
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            myPacket.getString("body").toString(), null).show();
                }
            } else if ("0".equals(resultFlag)) {
                if (myPacket.getJSONArray("body") == null) {
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            "数据错误，请稍后重试", null).show();
                } else {
                    JSONArray bodyJsonArray = myPacket.getJSONArray("body");// 结果array
                    // 判断是否有结果
                    if (bodyJsonArray.length() != 0) {
                        // loadType 1 clears the held items before adding, so that load replaces
                        // the list, while any other loadType appends to it. Example: with loadType
                        // 1 and 10 held items, a reply of 3 leaves 3.
                        if (activity.loadType == 1) {
                            if (activity.suggestions.size() > 0) {
                                activity.suggestions.clear();
                            }
                        }
                        for (int i = 0; i < bodyJsonArray.length(); i++) {
                            CJsonSuggestInfo suggest = gson.fromJson(
                                    bodyJsonArray.getJSONObject(i).toString(),
                                    CJsonSuggestInfo.class);
                            activity.suggestions.add(suggest);
                        }
                        // pageIndex grows by one only when the page held items. An empty page
                        // leaves it unchanged.
                        ++activity.pageIndex;
                        activity.helper.hide();
                        // The whole list is passed every time, not only the newly added items.
                        activity.adapter.appendSuggestions(activity.suggestions);
                        // Ending the refresh state is posted 100 ms later on a Handler bound to
                        // the looper of the thread running onResult.
                        new Handler().postDelayed(
                                new SuggestInfoRefreshRunnable(this), 100);
                    } else {
                        activity.finishLoading();
                    }
                }
            }
        } catch (Exception ex) {
            // A malformed reply, a missing key, or a body element that Gson cannot map ends up
            // here.
            new com.pelteno.dtmos.widget.MessageDialog(activity,
                    "数据错误，请稍后重试", null).show();
            ex.printStackTrace();
        }
    }
}
