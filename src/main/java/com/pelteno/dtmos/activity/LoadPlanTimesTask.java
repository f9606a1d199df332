/*
 * Fetches the available plan times in the background, then parses the reply on the UI thread to
 * fill the activity's planTimes and planTimeIds lists. The reply's "return" property carries JSON
 * with a "code" and a "body": code 1 shows the body as a message, and code 0 supplies an array of
 * time entries. Parse failures end in a generic data-error dialog.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.model.JsonPlanTime;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class LoadPlanTimesTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final SendNewAppointmentActivity activity;

    LoadPlanTimesTask(SendNewAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // Delegates the request to the activity, passing the activity's params.
        return this.activity.fetchPlanTimes(this.activity.params);
    }

    @Override
    protected void onResult(SoapObject result) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        // A null result or an empty reply counts as a failed call and gets the tip dialog.
        if (result != null && result.getPropertyCount() != 0) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            String code;
            try {
                String statusJson = "";
                if (result.getProperty("return") != null) {
                    statusJson = result.getProperty("return").toString();
                }
                JSONObject jsonObject = new JSONObject(statusJson);
                // org.json's getString and getJSONArray throw when the key is missing or has the
                // wrong type, so such replies also end in the catch block.
                code = jsonObject.getString("code");
                // Only codes 1 and 0 are handled; any other code closes the loading dialog and
                // shows nothing.
                if ("1".equals(code)) {
                    if (jsonObject.getString("body") == null) {
                        new MessageDialog(this.activity, "数据错误，请稍后重试", null).show();
                    } else {
                        new MessageDialog(this.activity, jsonObject.getString("body").toString(), null).show();
                    }
                } else if ("0".equals(code)) {
                    JSONArray array = jsonObject.getJSONArray("body");
                    if (array == null) {
                        new MessageDialog(this.activity, "数据错误，请稍后重试", null).show();
                    } else {
                        // Both lists are cleared and then filled in the same loop, so position i
                        // in planTimes pairs with position i in planTimeIds;
                        // PlanTimeSelectListener relies on that pairing.
                        this.activity.planTimes.clear();
                        this.activity.planTimeIds.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("body");
                        JsonPlanTime planTime;
                        // Gson maps each array element to JsonPlanTime; an element that is not an
                        // object throws and stops the refill partway.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            planTime = gson.fromJson(jsonArray.getJSONObject(i).toString(), JsonPlanTime.class);
                            //这里添加到集合，然后弹框时可以用
                            this.activity.planTimes.add(planTime.getTime());
                            this.activity.planTimeIds.add(planTime.getId());
                        }
                    }
                }
            } catch (Exception e) {
                new MessageDialog(this.activity, "数据错误，请稍后重试", null).show();
                e.printStackTrace();
            }
        } else {
            TipDialog.create(this.activity, "数据错误，请稍后重试", true).show();
        }
    }
}
