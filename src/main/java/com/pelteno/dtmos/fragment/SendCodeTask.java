/*
 * Sends the code request and reads the JSON reply. An empty or unreadable reply gives a retry tip.
 * Code "1" shows a dialog that closes the screen. Code "0" starts the activity's timer and locks
 * the get-code button.
 */
package com.pelteno.dtmos.fragment;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

/**
 * Asks the server to send a code. It uses the user name from this fragment and the phone number
 * that FindUserTask stored in the static ForgetPwdFirstFragment.phoneNumber.
 */
class SendCodeTask extends SafeAsyncTask<Void, Void, SoapObject> {

    final ForgetPwdSecondFragment fragment;

    SendCodeTask(ForgetPwdSecondFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        SoapObject result = ServiceClient.updateUserTel("sendRandCode",
                fragment.userName, ForgetPwdFirstFragment.phoneNumber);
        return result;
    }

    @Override
    protected void onResult(SoapObject result) {

        if (fragment.activity != null) {
            // Progress is dismissed before the reply is examined, so it closes on every outcome.
            fragment.activity.dismissProgress();
        }

        try {
            if (result == null || result.getPropertyCount() == 0) {
                TipDialog.create(fragment.getActivity(), "数据错误，请稍后重试", true).show();
            } else {
                String webMessage =
                        result.getProperty("return") == null ? "" : result.getProperty("return").toString();
                // A missing "return" property becomes "", which JSONObject rejects, so it falls
                // into the catch tip.
                JSONObject jObject = new JSONObject(webMessage);
                String state = jObject.getString("code");
                // The server's body text is shown, and its button finishes the activity instead of
                // just closing the dialog.
                if ("1".equals(state)) {
                    String message = jObject.getString("body");
                    MessageDialog failView = new MessageDialog(fragment.getActivity(), message,
                            new SendCodeDialogClickListener(SendCodeTask.this));
                    failView.show();
                } else if ("0".equals(state)) {
                    // After success the button is disabled, so no second request can start while
                    // the timer runs.
                    fragment.activity.startTimerService();
                    fragment.getCodeButton.setPressed(true);
                    fragment.getCodeButton.setEnabled(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            TipDialog.create(fragment.getActivity(), "数据错误，请稍后重试", true).show();
        }

    }

}
