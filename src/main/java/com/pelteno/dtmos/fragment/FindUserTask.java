/*
 * Looks up the typed account for the chosen user type and handles the JSON reply. Failures show a
 * tip or a dialog that closes the screen. On success the phone number is stored, masked, and
 * handed to ForgetPwdActivity for the next step.
 */
package com.pelteno.dtmos.fragment;

import com.pelteno.dtmos.activity.ForgetPwdActivity;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

import com.pelteno.dtmos.async.SafeAsyncTask;

class FindUserTask extends SafeAsyncTask<Void, Void, SoapObject> {

    final ForgetPwdFirstFragment fragment;

    FindUserTask(ForgetPwdFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // Sends the input field's text as the account and the fragment's type string.
        SoapObject result = ServiceClient.queryByUserType("findUserTelIsExist",
                fragment.inputField.getText().toString(),
                fragment.type);
        return result;
    }

    @Override
    protected void onResult(SoapObject result) {

        if (fragment.activity != null) {
            fragment.activity.dismissProgress();
        }

        try {
            // A null or empty SOAP reply shows a retry tip. A reply that cannot be parsed goes to
            // the catch and shows the same tip.
            if (result == null || result.getPropertyCount() == 0) {
                TipDialog.create(fragment.getActivity(), "数据错误，请稍后重试", true).show();
            } else {
                String webMessage =
                        result.getProperty("return") == null ? "" : result.getProperty("return").toString();
                JSONObject jObject = new JSONObject(webMessage);
                String state = jObject.getString("code");
                if ("1".equals(state)) {
                    String message = jObject.getString("body");
                    MessageDialog failView = new MessageDialog(fragment.getActivity(), message,
                            new FindUserDialogClickListener(FindUserTask.this));
                    failView.show();
                } else if ("0".equals(state)) {
                    String data = jObject.getString("body") == null ? "" :
                            jObject.getString("body").toString();
                    // The full, unmasked number goes into the static phoneNumber, which
                    // SendCodeTask later sends to the server.
                    fragment.phoneNumber = data;
                    StringBuffer sb = new StringBuffer();
                    // Keeps the first and last three characters, for example "12345678901" gives
                    // "123", "901" and five stars, so "123*****901". Data shorter than three
                    // characters makes substring throw, which ends in the catch.
                    String str3 = data.substring(0, 3);//截取字符串开始
                    //截取字符串结束
                    String str5 = data.substring(data.length() - 3, data.length());
                    // Numbers of three to five characters skip masking and are passed on whole.
                    if (data.length() > 5) {
                        int num = data.length() - 6;
                        char[] ch = new char[num];
                        for (int i = 0; i < num; i++) {
                            ch[i] = '*';
                        }
                        String str4 = String.valueOf(ch);
                        sb.append(str3).append(str4).append(str5);
                    } else {
                        sb.append(data);
                    }
                    // The next step starts only when the host is a ForgetPwdActivity. It receives
                    // the masked number and the typed account.
                    if (fragment.getActivity() instanceof ForgetPwdActivity) {
                        ((ForgetPwdActivity) fragment.getActivity()).showResetFragment(sb.toString(),
                                fragment.inputField.getText().toString());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            TipDialog.create(fragment.getActivity(), "数据错误，请稍后重试", true).show();
        }

    }

}
