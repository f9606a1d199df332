/*
 * Final step of the login chain started by StudentLoginTask. It looks up the student's record by
 * the identity field, saves its jxbh into the activity's params and opens the student home screen.
 * runInBackground sends the trimmed identity to getMySchInfoBySfzhm. onResult closes the loading
 * dialog left open by StudentInfoTask, parses the JSON in the reply's return property and, on code
 * "0", starts TraineeMainHomeActivity and finishes the login screen.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.content.Intent;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonStuInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

class TraineeInfoTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final LoginActivity activity;

    TraineeInfoTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // The identity is only trimmed here, without the trailing-letter uppercasing that
        // StudentLoginTask applies.
        return ServiceClient.queryIdCardRecord(
                "getMySchInfoBySfzhm", activity.identifyEdit.getText().toString().trim());
    }

    @Override
    protected void onResult(final SoapObject returnValue) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        try {
            // A null result, or an empty one, is shown as a data error.
            if (returnValue != null && returnValue.getPropertyCount() != 0) {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String jsonStr = returnValue.getProperty("return") == null ? "" : returnValue.getProperty("return").toString();
                JSONObject jsontool = new JSONObject(jsonStr);
                String code = jsontool.getString("code");
                // Code "1" shows the server's body text. A code other than "0" or "1" shows
                // nothing and stays on the login screen.
                if ("1".equals(code)) {
                    if (jsontool.getString("body") == null) {
                        new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                    } else {
                        new MessageDialog(activity, jsontool.getString("body").toString(), null).show();
                    }
                } else if ("0".equals(code)) {
                    if (jsontool.getJSONObject("body") == null) {
                        new MessageDialog(activity, "数据错误，请稍后重试", null).show();
                    } else {
                        JSONObject json = jsontool.getJSONObject("body");
                        // Gson fills CJsonStuInfo from the body, and only its jxbh is kept. jxbh
                        // is the key CarsLoadTask reads from its own activity's params.
                        CJsonStuInfo item = gson.fromJson(json.toString(), CJsonStuInfo.class);
                        activity.params.put("jxbh", item.getJxbh());
                        Intent intent = new Intent();
                        intent.putExtra("titleName", "学员");
                        intent.setClass(activity, TraineeMainHomeActivity.class);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        // finish removes the login screen, so Back does not return to it.
                        activity.finish();
                    }
                }
            } else {
                TipDialog.create(activity, "数据错误，请稍后重试", true).show();
            }
        } catch (Exception e) {
            // Reached on an unparsable return string (an empty one included), a missing code or
            // body key, or a body Gson cannot map. The user sees the generic data error.
            if (activity.getLoadingDialog() != null) {
                activity.getLoadingDialog().close();
            }
            e.printStackTrace();
            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
        }
    }
}
