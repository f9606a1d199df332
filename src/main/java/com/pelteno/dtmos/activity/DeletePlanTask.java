/*
 * Deletes the plan whose id the detail screen holds by calling deletePlanInfo off the main thread,
 * then reports the reply. runInBackground makes the call, and onResult closes the loading dialog,
 * parses the reply's return property as JSON and picks a dialog from its code. Only a code 0 reply
 * gets a DeleteResultClickListener, so only then does pressing the dialog close the detail screen.
 */
package com.pelteno.dtmos.activity;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class DeletePlanTask extends
        com.pelteno.dtmos.async.SafeAsyncTask<Void, Void, SoapObject> {
    final CoachMyPlanDetailActivity activity;

    DeletePlanTask(CoachMyPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... voids) {
        // activity.planId is read when the task runs, so it must be set before the task is
        // started.
        return com.pelteno.dtmos.webservice.ServiceClient
                .queryRecordById("deletePlanInfo", activity.planId);
    }

    @Override
    protected void onResult(SoapObject result) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        // A null or empty reply shows a TipDialog, while a parse failure below shows
        // a MessageDialog.
        if (result != null && result.getPropertyCount() != 0) {
            try {
                // 保存获取的数据
                String retData = result.getProperty("return") == null ? "" : result
                        .getProperty("return").toString();
                // 将字符串转换成JSON
                JSONObject myPacket = new JSONObject(retData);
                // 获取错误码
                String resultFlag = myPacket.getString("code");
                // Code 1 shows the body as a plain message and code 0 shows it with a listener
                // that finishes the screen. Any other code shows no dialog at all.
                if ("1".equals(resultFlag)) {
                    if (myPacket.getString("body") == null) {
                        new com.pelteno.dtmos.widget.MessageDialog(
                                activity, "数据错误，请稍后重试", null).show();
                    } else {
                        new com.pelteno.dtmos.widget.MessageDialog(
                                activity, myPacket.getString("body"), null)
                                .show();
                    }
                } else if ("0".equals(resultFlag)) {
                    if (myPacket.getString("body") == null) {
                        new com.pelteno.dtmos.widget.MessageDialog(
                                activity, "数据错误，请稍后重试", null).show();
                    } else {
                        new com.pelteno.dtmos.widget.MessageDialog(
                                activity, myPacket.getString("body"), new DeleteResultClickListener(
                                this)).show();
                    }
                }

            } catch (Exception e) {
                // A reply that is not JSON, or that lacks the code or body key, ends up here with
                // the generic message.
                new com.pelteno.dtmos.widget.MessageDialog(activity, "数据错误，请稍后重试", null)
                        .show();
                e.printStackTrace();
            }
        } else {
            com.pelteno.dtmos.widget.TipDialog.create(activity,
                    "数据错误，请稍后重试", true).show();
        }
    }
}
