/*
 * Submits the appointment form as a new plan through the savePlanInfo web-service call, then
 * reports the outcome on the UI thread. The reply's "return" property holds JSON: code 1 shows the
 * body as an error message. Code 0 shows the body in a confirm dialog that either clears the form
 * for another entry or closes the screen. clearForm is the reset that dialog uses.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.ConfirmDialog;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class SavePlanTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final SendNewAppointmentActivity activity;

    @Override
    protected SoapObject runInBackground(Void... params) {
        // Gathers every argument from the activity's fields and params. numberEt must hold a
        // decimal integer, since Integer.parseInt throws on empty or non-numeric text. The
        // literals "0" and "2" are passed unchanged in their positions.
        return ServiceClient.publishTrainingTask("savePlanInfo", this.activity.params.getString("ciIdentifyNum", ""),
                this.activity.titleEt.getText().toString(),
                this.activity.contentEt.getText().toString(),
                this.activity.selectedPlanIndex,
                Integer.parseInt(this.activity.numberEt.getText().toString()),
                "0",
                this.activity.payedFlag,
                "2",
                this.activity.params.getString("ciTelephone", ""),
                this.activity.openedFlag,
                this.activity.publishTimeTv.getText().toString(),
                this.activity.params.getString("ciName", ""),
                this.activity.trainedFlag,
                this.activity.selectedPlanTime);
    }

    SavePlanTask(SendNewAppointmentActivity activity) {
        this.activity = activity;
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
                // getString throws when "code" or "body" is missing, which lands in the catch
                // block's data-error dialog.
                code = jsonObject.getString("code");
                // Codes other than 0 and 1 produce no dialog.
                if ("1".equals(code)) {
                    if (jsonObject.getString("body") == null) {
                        new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                    } else {
                        new MessageDialog(activity, jsonObject.getString("body"), null).show();
                    }
                } else if ("0".equals(code)) {
                    if (jsonObject.getString("body") == null) {
                        new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                    } else {
                        // The first listener resets the form for another entry, and the second
                        // closes the screen.
                        new ConfirmDialog(activity,
                                jsonObject.getString("body"),
                                "再保存一条",
                                "下次再说",
                                new ResetFormListener(this),
                                new FinishActivityListener(this)).show();
                    }
                }
            } catch (Exception e) {
                new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                e.printStackTrace();
            }
        } else {
            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
        }
    }

    /**
     * Resets the text fields, sets the three flags to "0" and clears selectedSubject and
     * selectedPlanIndex, then restores checkboxes and placeholders. selectedPlanTime is left
     * unchanged, so the next save keeps the earlier appointment type unless it is picked again.
     */
    void clearForm() {
        this.activity.publishTimeTv.setText("");
        this.activity.titleEt.setText("");
        this.activity.contentEt.setText("");
        this.activity.numberEt.setText("");
        this.activity.planTimeTv.setText("");
        this.activity.openedFlag = "0";
        this.activity.payedFlag = "0";
        this.activity.trainedFlag = "0";
        // 传值清空
        this.activity.selectedSubject = "";
        this.activity.selectedPlanIndex = 0;
        this.activity.restoreCheckboxes();
        this.activity.showPlaceholders();
    }
}
