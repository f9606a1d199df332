/*
 * Sends the edited plan to updatePlanInfo off the main thread and reports the reply. Code 1 shows
 * the body as a message. Code 0 shows it with a UpdateResultClickListener, so pressing the dialog
 * closes the detail screen. A reply that does not parse shows a generic error. The request is
 * built from the activity's planId, timeId, payedFlag, openedFlag and subjectCode fields, the
 * title, content, number and publish-time views, and the ciTelephone value from params.
 */
package com.pelteno.dtmos.activity;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class UpdatePlanTask extends
        com.pelteno.dtmos.async.SafeAsyncTask<Void, Void, SoapObject> {
    final CoachMyPlanDetailActivity activity;

    UpdatePlanTask(CoachMyPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... voids) {
        // The views and fields are read while runInBackground runs, so they are taken as they are
        // at that moment. numberEdit must hold digits that fit an int, or parseInt throws inside
        // runInBackground.
        return com.pelteno.dtmos.webservice.ServiceClient
                .updateTask("updatePlanInfo",
                        activity.planId,
                        activity.titleEdit.getText().toString(),
                        activity.contentEdit.getText().toString(),
                        activity.timeId,
                        Integer.parseInt(activity.numberEdit.getText()
                                .toString()), activity.payedFlag,
                        activity.params
                                .getString(
                                        "ciTelephone",
                                        ""), activity.openedFlag,
                        activity.publishTimeView.getText().toString(),
                        activity.subjectCode);
    }

    @Override
    protected void onResult(SoapObject result) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        // A null reply or an empty result stops here with a TipDialog.
        if (result == null || result.getPropertyCount() == 0) {
            com.pelteno.dtmos.widget.TipDialog.create(activity,
                    "数据错误，请稍后重试", true).show();
            return;
        }
        try {
            // 保存获取的数据
            String retData = result.getProperty("return") == null ? "" : result
                    .getProperty("return").toString();
            // 将字符串转换成JSON
            JSONObject myPacket = new JSONObject(retData);
            // 获取错误码
            String resultFlag = myPacket.getString("code");
            // Any code other than 1 or 0 shows no dialog.
            if ("1".equals(resultFlag)) {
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
                    // Only this branch passes a click listener, so only a code 0 reply closes the
                    // screen when its dialog is pressed.
                    new com.pelteno.dtmos.widget.MessageDialog(activity,
                            myPacket.getString("body"), new UpdateResultClickListener(
                            this)).show();
                }
            }

        } catch (Exception e) {
            // Invalid JSON, or a missing code or body key, ends up here.
            new com.pelteno.dtmos.widget.MessageDialog(activity,
                    "数据错误，请稍后重试", null).show();
            e.printStackTrace();
        }
    }
}
