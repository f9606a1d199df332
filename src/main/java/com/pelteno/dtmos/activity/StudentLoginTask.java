/*
 * Logs a student in through the studentLogin service, whose reply is either a status code or the
 * student id. runInBackground normalises the identity's last letter and sends identity and
 * password as paired arrays. onResult maps the codes to dialogs; for any other value it stores the
 * session in the activity's params and AppConfig and shows a success dialog. That dialog's
 * LoadStudentClickListener then starts StudentInfoTask, which needs the userName stored here.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import com.igexin.sdk.PushManager;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

class StudentLoginTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final LoginActivity activity;

    StudentLoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // 获取账号和密码
        String account = activity.identifyEdit.getText().toString().trim();
        // 末位小写字母转为大写
        String lastChar = account.substring(account.length() - 1);
        // An empty identity makes substring(-1) throw. Example: "12345x" is sent as "12345X".
        if (lastChar.matches("[a-z]")) {
            String preStr = account.substring(0, account.length() - 1);
            lastChar = lastChar.toUpperCase();
            account = preStr + lastChar;
        }
        String password = activity.passwordEdit.getText().toString().trim();
        int length = 2;
        String[] param = new String[length];
        // The arrays pair by index: identifyNum goes with the account and password with the
        // password.
        String[] paramArr = new String[length];

        param[0] = "identifyNum";
        param[1] = "password";

        paramArr[0] = account;
        paramArr[1] = password;

        return WebServiceApi.invokeWithParamArrays("studentLogin", param, paramArr);
    }

    @Override
    protected void onResult(final SoapObject returnValue) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        if (returnValue != null && returnValue.getPropertyCount() != 0) {
            if (returnValue.getProperty(0) != null) {
                String paramValue = returnValue.getProperty(0).toString();
                // The reply is compared after trimming. "1" means no student exists for this ID
                // card, "2" a wrong password, "error" a busy server and "3" a server fault. Any
                // other reply, e.g. " 1024 ", counts as success and is used as the student id.
                if (paramValue.trim().equals("1")) {
                    new MessageDialog(activity, "该身份证对应的学员不存在!", null).show();
                } else if (paramValue.trim().equals("2")) {
                    new MessageDialog(activity, "密码错误!", null).show();
                } else if (paramValue.trim().equals("error")) {
                    // 服务器繁忙
                    new MessageDialog(activity, "服务器繁忙，请稍后再试!", null).show();
                } else if (paramValue.trim().equals("3")) {
                    // 服务器异常，请稍后再试
                    new MessageDialog(activity, "服务器异常，请稍后再试!", null).show();
                } else {
                    // The push service is started, and these flags are set, only on this success
                    // path.
                    AppConfig.loggedIn = true;
                    AppConfig.selectedSubject = "1";
                    // 用户登录成功，保存本次登录信息。
                    // 获取账号和密码
                    String account = activity.identifyEdit.getText().toString().trim();
                    // The account is normalised the same way as in runInBackground, so the saved
                    // userName matches the value that was sent.
                    String lastChar = account.substring(account.length() - 1);
                    if (lastChar.matches("[a-z]")) {
                        String preStr = account.substring(0, account.length() - 1);
                        lastChar = lastChar.toUpperCase();
                        account = preStr + lastChar;
                    }
                    activity.params.put("userName", account);
                    // stuId keeps the reply untrimmed, while studentId below gets the trimmed
                    // value.
                    activity.params.put("stuId", paramValue);

                    String pwStr = activity.passwordEdit.getText().toString().trim();
                    activity.params.put("passWord", pwStr);

                    PushManager.getInstance().initialize(activity.getApplicationContext());
                    AppConfig.accountName = account;
                    AppConfig.studentId = paramValue.trim();

                    new MessageDialog(activity, "登陆成功", new LoadStudentClickListener(this)).show();
                }
            }
        } else {
            // A null result or an empty reply shows the generic data error. A null first child shows
            // no dialog.
            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
        }
    }
}
