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

    SavePwdTask(ForgetPwdThirdFragment forgetpwdthirdfragment)
    {
        fragment = forgetpwdthirdfragment;
    }

    @Override
    protected SoapObject runInBackground(Void... avoid)
    {
        return ServiceClient.verifyUserPassword("savePwd", fragment.identify, fragment.newPwdInput.getText().toString(), fragment.type);
    }

    @Override
    protected void onResult(SoapObject jsonresult)
    {
        if (fragment.activity != null)
        {
            fragment.activity.dismissProgress();
        }
        try
        {
            // A null result or a getPropertyCount() of 0 gets the generic error tip.
            if (jsonresult != null && jsonresult.getPropertyCount() != 0)
            {
                String s;
                // A missing "return" becomes "", which JSONObject rejects, so that case also ends
                // in the error tip via the catch.
                if (jsonresult.getProperty("return") == null)
                {
                    s = "";
                } else
                {
                    s = jsonresult.getProperty("return").toString();
                }
                JSONObject jsonobject = new JSONObject(s);
                String s1 = jsonobject.getString("code");
                // Code "1" shows the server body and keeps the screen open; "0" shows it with a
                // button that closes the activity. Any other code shows nothing.
                if ("1".equals(s1))
                {
                    MessageDialog messagedialog = new MessageDialog(fragment.getActivity(), jsonobject.getString("body"), null);
                    messagedialog.show();
                    return;
                }
                if ("0".equals(s1))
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
