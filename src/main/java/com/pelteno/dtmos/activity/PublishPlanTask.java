/*
 * The background half calls ServiceClient.queryById with the method name and planId. The UI-thread
 * half decodes the "return" property as JSON with a "code" and a "body". Unlike LoadTimeSlotsTask,
 * it treats the body as text in both branches. Only the code "0" dialog carries
 * PublishResultClickListener, which finishes the screen.
 */
package com.pelteno.dtmos.activity;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

/**
 * Sends the "fbPlanInfo" request for activity.planId. A code "0" reply with a body lets the user
 * close the screen from the dialog.
 */
class PublishPlanTask extends
        com.pelteno.dtmos.async.SafeAsyncTask<Void, Void, SoapObject> {
    /**
     * Shared with PublishResultClickListener, which reaches the activity through this field.
     */
    final CoachMyPlanDetailActivity activity;

    PublishPlanTask(CoachMyPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... voids) {
        // Runs in the background and returns the raw reply; nothing here touches views.
        return com.pelteno.dtmos.webservice.ServiceClient
                .queryById("fbPlanInfo", activity.planId);
    }

    @Override
    protected void onResult(SoapObject result) {
        // Hidden first, so no outcome below leaves the loading dialog open.
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        // A null or empty reply stops here with a TipDialog.
        if (result == null || result.getPropertyCount() == 0) {
            com.pelteno.dtmos.widget.TipDialog.create(activity,
                    "数据错误，请稍后重试", true).show();
            return;
        }
        // A missing "return" gives an empty string, which JSONObject rejects, so that case also
        // ends in the catch.
        try {
            // 保存获取的数据
            String retData = result.getProperty("return") == null ? "" : result
                    .getProperty("return").toString();
            // 将字符串转换成JSON
            JSONObject myPacket = new JSONObject(retData);
            // 获取错误码
            String resultFlag = myPacket.getString("code");
            // Code "1" shows the body and leaves the screen open. Any code besides "0" and "1"
            // gives no feedback.
            if ("1".equals(resultFlag)) {
                // The body string is shown to the user as the server sent it.
                if (myPacket.getString("body") == null) {
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            "数据错误，请稍后重试", null).show();
                } else {
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            myPacket.getString("body"), null).show();
                }
            } else if ("0".equals(resultFlag)) {
                if (myPacket.getString("body") == null) {
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            "数据错误，请稍后重试", null).show();
                } else {
                    // Passing this task lets the listener find the activity when the user taps the
                    // dialog.
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            myPacket.getString("body"), new PublishResultClickListener(
                            this)).show();
                }
            }

        } catch (Exception e) {
            // Covers an unparsable "return" value and a missing "code" or "body" key.
            new com.pelteno.dtmos.widget.MessageDialog(activity, "数据错误，请稍后重试", null)
                    .show();
            // After the error dialog, the screen stays open and the plan state is unchanged on
            // this side.
            e.printStackTrace();
        }
    }
}
