/*
 * Checks the code in the background and turns the server's JSON reply into one of three outcomes:
 * an error tip, a dialog that closes the screen, or the next reset step.
 */
package com.pelteno.dtmos.fragment;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

/**
 * Verifies the entered code for the stored user name. On code "0" it moves to the next step.
 */
class CheckCodeTask extends SafeAsyncTask<Void, Void, SoapObject> {

    final ForgetPwdSecondFragment fragment;

    CheckCodeTask(ForgetPwdSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // Sends the stored account together with the code field's text at the moment the task
        // runs.
        SoapObject result = ServiceClient.verifyRandCode("checkRand",
                fragment.userName, fragment.codeInput.getText().toString());
        return result;
    }

    @Override
    protected void onResult(SoapObject result) {

        if (fragment.activity != null) {
            // The progress dialog is dismissed first, so it closes on every outcome below,
            // including the catch path.
            fragment.activity.dismissProgress();
        }

        try {
            if (result == null || result.getPropertyCount() == 0) {
                TipDialog.create(fragment.getActivity(), "数据错误，请稍后重试", true).show();
            } else {
                String webMessage =
                        result.getProperty("return") == null ? "" : result.getProperty("return").toString();
                // A missing "return" property becomes "", which JSONObject rejects. That lands in
                // the catch and shows the same tip as an empty reply.
                JSONObject jObject = new JSONObject(webMessage);
                String state = jObject.getString("code");
                // Code "1" shows the server's body text in a dialog whose button finishes the
                // activity.
                if ("1".equals(state)) {
                    String message = jObject.getString("body");
                    MessageDialog failView = new MessageDialog(fragment.getActivity(), message,
                            new CheckCodeDialogClickListener(CheckCodeTask.this));
                    failView.show();
                } else if ("0".equals(state)) {
                    // Any code other than "0" or "1" leaves the screen unchanged.
                    fragment.activity.showVerifyFragment(fragment.userName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            TipDialog.create(fragment.getActivity(), "数据错误，请稍后重试", true).show();
        }

    }

}
