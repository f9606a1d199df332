/*
 * Submits an evaluation through the saveMyEvaluationInfo web service in the background and reports
 * the reply. The seven string parameters go straight to ServiceClient.submitEvaluation. onResult
 * casts the result to SoapObject and hands it to handleResult. handleResult closes the loading
 * dialog and branches on the JSON code.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.widget.Toast;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONObject;

/**
 * 保存评价
 */
class SaveEvaluationTask extends SafeAsyncTask {
    final TraineeMyReverseActivity activity;

    SaveEvaluationTask(TraineeMyReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object runInBackground(Object... params) {
        return saveEvaluation(params);
    }

    /**
     * The caller must pass at least seven String values, in the order submitEvaluation expects; a
     * shorter or non-String argument throws.
     */
    protected SoapObject saveEvaluation(Object... params) {
        return ServiceClient.submitEvaluation("saveMyEvaluationInfo",
                (String) params[0],
                (String) params[1],
                (String) params[2],
                (String) params[3],
                (String) params[4],
                (String) params[5],
                (String) params[6]);
    }

    protected void handleResult(SoapObject result) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }

        try {
            JSONObject jsonObject;
            new com.google.gson.Gson();
            // A missing "return" property becomes "", which JSONObject rejects, so the catch block
            // shows the toast.
            String resp = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
            jsonObject = new JSONObject(resp);
            String code = jsonObject.getString("code");
            // Code "1" shows body only; code "0" shows body with a listener that reloads the
            // reservation lists.
            if ("1".equals(code)) {
                new MessageDialog(activity, jsonObject.getString("body"), null).show();
            } else if ("0".equals(code)) {
                // With code "0", RetryClickListener reloads the visible reservation fragment when
                // the dialog button is pressed.
                new MessageDialog(activity, jsonObject.getString("body"), new RetryClickListener(this)).show();
            }
        } catch (Exception e) {
            // Any failure while reading or parsing, including a null result, shows a short toast
            // rather than a dialog.
            Toast.makeText(activity, "数据错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResult(Object resultObj) {
        SoapObject result = (SoapObject) resultObj;
        handleResult(result);
    }

}
