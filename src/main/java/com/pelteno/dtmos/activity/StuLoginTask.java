/*
 * Logs a student in through the stuLogin service and, on success, records the session.
 * runInBackground reads the identity and password fields, uppercases a trailing lowercase letter
 * of the identity, and sends both as paired name and value arrays. onResult parses the JSON in the
 * reply's return property. Code "0" with a student record sets the AppConfig login flags, starts
 * the push service, copies the record into the activity's params and shows a success dialog. That
 * dialog's StuLoginSuccessListener opens the student home screen.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import com.igexin.sdk.PushManager;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.model.CJsonStuInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

class StuLoginTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final LoginActivity activity;

    StuLoginTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // 获取账号和密码
        String account = activity.identifyEdit.getText().toString().trim();
        // 末位小写字母转为大写
        String lastChar = account.substring(account.length() - 1);
        // The identity must not be empty, since substring(length - 1) throws on an empty string.
        // Example: "12345x" is sent as "12345X", while "12345X" and "123456" go unchanged.
        if (lastChar.matches("[a-z]")) {
            String preStr = account.substring(0, account.length() - 1);
            lastChar = lastChar.toUpperCase();
            account = preStr + lastChar;
        }
        String password = activity.passwordEdit.getText().toString().trim();
        int length = 2;
        // Names and values pair by index: identifyNum goes with the account and password with the
        // password.
        String[] param = new String[length];
        String[] paramArr = new String[length];

        param[0] = "identifyNum";
        param[1] = "password";

        paramArr[0] = account;
        paramArr[1] = password;
        return ServiceClient.verifyIdCardPassword("stuLogin", param, paramArr);
    }

    @Override
    protected void onResult(SoapObject returnValue) {
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
        // A null reply, or one with no properties, shows the generic data error.
        if (returnValue != null && returnValue.getPropertyCount() != 0) {
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                String jsonStr = returnValue.getProperty("return") == null ? "" : returnValue.getProperty("return").toString();
                JSONObject jsontool = new JSONObject(jsonStr);
                String code = jsontool.getString("code");
                // Code "1" shows the server's body text. A code other than "0" or "1" shows
                // nothing.
                if ("1".equals(code)) {
                    new MessageDialog(activity, jsontool.getString("body"), null).show();
                } else if ("0".equals(code)) {
                    if (jsontool.getJSONObject("body") == null) {
                        TipDialog.create(activity, "数据错误，请稍后重试", true).show();
                    } else {
                        JSONObject json = jsontool.getJSONObject("body");
                        // Gson maps the body's fields onto CJsonStuInfo. A null result shows the
                        // data error instead of logging in.
                        CJsonStuInfo item = gson.fromJson(json.toString(), CJsonStuInfo.class);
                        if (item == null) {
                            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
                        } else {
                            // These flags are set before the params are filled. If a later step
                            // throws, they stay set and no success dialog appears.
                            AppConfig.stuLoginUsed = true;
                            AppConfig.selectedSubject = "1";
                            AppConfig.loggedIn = true;
                            PushManager.getInstance().initialize(activity.getApplicationContext());
                            // 用户登录成功，保存本次登录信息。
                            // 获取账号和密码
                            String account = activity.identifyEdit.getText().toString().trim();
                            // Each missing record field is stored as an empty string rather than
                            // null.
                            String id = item.getId() == null ? "" : item.getId().toString();
                            String identifyNum = item.getSfzmhm() == null ? "" : item.getSfzmhm().toString();
                            String innerNum = item.getUuid() == null ? "" : item.getUuid().toString();
                            String stuName = item.getXm() == null ? "" : item.getXm().toString();
                            String stuMobile = item.getLxdh() == null ? "" : item.getLxdh().toString();
                            String siSchoolName = item.getJxmc() == null ? "" : item.getJxmc().toString();
                            String siSchoolId = item.getJxbh() == null ? "" : item.getJxbh().toString();
                            String pwStr = activity.passwordEdit.getText().toString().trim();
                            // The account here is re-read from the field as typed, without the
                            // trailing-letter uppercasing applied before sending. It is what
                            // placeholder, userName and accountName receive.
                            MenuItems.placeholder = account;
                            activity.params.put("userName", account);
                            activity.params.put("stuId", id);
                            activity.params.put("passWord", pwStr);
                            activity.params.put("identifyNum", identifyNum);
                            activity.params.put("innerNum", innerNum);
                            activity.params.put("stuName", stuName);
                            activity.params.put("telephone", stuMobile);
                            // logintype stores whatever loginType holds, such as the "1" or "2"
                            // set by LoginTypeListener.
                            activity.params.put("logintype", activity.loginType);
                            activity.params.put("schoolName", siSchoolName);
                            activity.params.put("schoolId", siSchoolId);
                            AppConfig.accountName = account;
                            // studentId holds the student id from the record, the same slot
                            // StudentLoginTask fills with its reply.
                            AppConfig.studentId = id;
                            new MessageDialog(activity, "登陆成功", new StuLoginSuccessListener(this)).show();
                        }
                    }
                }
            } catch (Exception e) {
                // A parse failure is only logged. The loading dialog is already closed, so the
                // user sees no message.
                e.printStackTrace();
            }
        } else {
            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
        }
    }

}
