/*
 * Sends the new password from a ForgetPwdThirdFragment to the "savePwd" service and reports the
 * outcome in a dialog. runInBackground passes the fragment's identify value, the typed password
 * and type to ServiceClient.verifyUserPassword. onResult hides the progress indicator, parses the
 * "return" property as JSON and picks a dialog by its "code".
 */
package com.pelteno.dtmos.fragment;

import org.ksoap2.serialization.SoapObject;

import org.json.JSONObject;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

class SavePwdTask extends SafeAsyncTask<Void, Void, SoapObject>
{
    final ForgetPwdThirdFragment fragment;

    SavePwdTask(ForgetPwdThirdFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    protected SoapObject runInBackground(Void... params)
    {
        return ServiceClient.verifyUserPassword("savePwd", fragment.identify, fragment.newPwdInput.getText().toString(), fragment.type);
    }

    @Override
    protected void onResult(SoapObject result)
    {
        if (fragment.activity != null)
        {
            fragment.activity.dismissProgress();
        }
        try
        {
            // A null result or a getPropertyCount() of 0 gets the generic error tip.
            if (result != null && result.getPropertyCount() != 0)
            {
                String webMessage;
                if (result.getProperty("return") == null)
                {
                    webMessage = "";
                } else
                {
                    webMessage = result.getProperty("return").toString();
                }
                // A missing "return" becomes an empty string, which JSONObject rejects with an
                // exception, so that case also ends in the generic error tip.
                JSONObject jsonobject = new JSONObject(webMessage);
                String code = jsonobject.getString("code");
                // Code "1" shows the body in a plain dialog and keeps the screen open. Code "0"
                // shows it with FinishActivityClickListener, so the click ends the activity. Any
                // other code shows nothing.
                if ("1".equals(code))
                {
                    MessageDialog messagedialog = new MessageDialog(fragment.getActivity(), jsonobject.getString("body"), null);
                    messagedialog.show();
                    return;
                }
                if ("0".equals(code))
                {
                    MessageDialog messagedialog1 = new MessageDialog(fragment.getActivity(), jsonobject.getString("body"), new FinishActivityClickListener(this));
                    messagedialog1.show();
                    return;
                }
            } else
            {
                TipDialog.create(fragment.getActivity(), "\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", true).show();
                return;
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            TipDialog.create(fragment.getActivity(), "\u6570\u636e\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", true).show();
            return;
        }
    }
}
