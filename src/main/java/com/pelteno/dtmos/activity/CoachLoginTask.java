/*
 * Logs a coach in and, on success, fills the activity's shared params and global AppConfig with
 * the coach profile. runInBackground reads the ID and password fields and calls the coachLogin web
 * service. onResult closes the loading dialog and reads the reply's "return" property as JSON. It
 * then branches on the reply's code. Code "0" parses the body into CJsonCoachInfo, copies each
 * field into params and AppConfig, and shows a success dialog whose listener moves on. Code "1"
 * shows the server's body text, and a parse failure shows the retry tip.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import android.util.Log;

import com.igexin.sdk.PushManager;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.model.CJsonCoachInfo;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

/**
 * 教练端登陆
 */
class CoachLoginTask extends SafeAsyncTask<Void, Void, SoapObject> {
    /**
     * The owning activity supplies the input fields, the loading dialog and the params store that
     * this task writes into.
     */
    final CoachLoginActivity activity;

    CoachLoginTask(CoachLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        String identifyNum = activity.identifyEt.getText().toString().trim();
        // Only a final lowercase letter is upper-cased; for example "12345x" is sent as "12345X",
        // while "12345X" and "123456" are sent unchanged.
        String lastChat = identifyNum.substring(identifyNum.length() - 1);
        if (lastChat.matches("[a-z]")) {
            identifyNum = identifyNum.substring(0, identifyNum.length() - 1);
            identifyNum += lastChat.toUpperCase();
        }
        // The password is trimmed the same way as the ID before it is sent.
        String password = activity.passwordEt.getText().toString().trim();
        return ServiceClient.loginWithPassword("coachLogin",
                        new String[]{"identifyNum", "password"},
                        new String[]{identifyNum, password});
    }

    @Override
    protected void onResult(final SoapObject result) {
        // The loading dialog is closed first, so every branch below, including failures, leaves it
        // closed.
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }

        // A null result and an empty reply show the same retry tip.
        if (result != null) {
            // A reply with no properties falls through to the same retry tip as a null result.
            if (result.getPropertyCount() != 0) {
                try {
                    JSONObject jsonObject;
                    CJsonCoachInfo info;
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    // A missing "return" property becomes "", which the JSONObject constructor
                    // rejects, so it lands in the catch block's retry tip.
                    String resp = result.getProperty("return") == null ? "" : result.getProperty("return").toString();
                    jsonObject = new JSONObject(resp);
                    // Only "0" and "1" are handled; any other code shows nothing, with the loading
                    // dialog already closed.
                    String code = jsonObject.getString("code");
                    // Code "1" carries the server's message text in body, shown as is with no
                    // listener.
                    if ("1".equals(code)) {
                        new MessageDialog(activity, jsonObject.getString("body"), null).show();
                    } else if ("0".equals(code)) {
                        if (jsonObject.getJSONObject("body") == null) {
                            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
                        } else {
                            // Gson maps the body object onto CJsonCoachInfo; each getter below may
                            // be null when the server omits that field.
                            info = gson.fromJson(jsonObject.getJSONObject("body")
                                    .toString(), CJsonCoachInfo.class);
                            // These globals are set before the profile is copied, so they stay set
                            // even if a later step in this block throws.
                            AppConfig.trainingMode = true;
                            AppConfig.selectedSubject = "2";
                            // The push SDK is initialised with the application context, not the
                            // activity, so the context outlives this screen.
                            PushManager.getInstance().initialize(activity.getApplicationContext());
                            String userName = "";
                            String ciCityName = "";// 城市名称
                            String ciAge = "";
                            String ciTelephone = "";
                            String ciName = "";
                            String ciPermitCarType = "";
                            String ciPermitNum = "";
                            String ciPhoto = "";
                            String ciSchoolName = "";
                            String ciIdentifyNum = "";
                            String coachId = "";
                            String ciDrivingNum = "";
                            // userName is read again from the field as typed and trimmed, without
                            // the final-letter upper-casing done in runInBackground.
                            userName = activity.identifyEt.getText().toString().trim();

                            // Each field follows the same pattern: null becomes "", anything else
                            // its toString, so params never receives a null value.
                            if (null == info.getCiCityName()) {
                                ciCityName = "";
                            } else {
                                ciCityName = info.getCiCityName().toString();
                            }
                            if (null == info.getCiAge()) {
                                ciAge = "";
                            } else {
                                ciAge = info.getCiAge().toString();
                            }
                            if (null == info.getCiTelephone()) {
                                ciTelephone = "";
                            } else {
                                ciTelephone = info.getCiTelephone().toString();
                            }
                            if (null == info.getCiName()) {
                                ciName = "";
                            } else {
                                ciName = info.getCiName().toString();
                            }
                            if (null == info.getCiPermitCarType()) {
                                ciPermitCarType = "";
                            } else {
                                ciPermitCarType = info.getCiPermitCarType().toString();
                            }
                            if (null == info.getCiPermitNum()) {
                                ciPermitNum = "";
                            } else {
                                ciPermitNum = info.getCiPermitNum().toString();
                            }
                            if (null == info.getCiPhoto()) {
                                ciPhoto = "";
                            } else {
                                ciPhoto = info.getCiPhoto().toString();
                            }
                            if (null == info.getCiSchoolName()) {
                                ciSchoolName = "";
                            } else {
                                ciSchoolName = info.getCiSchoolName().toString();
                            }

                            if (null == info.getId()) {
                                coachId = "";
                            } else {
                                coachId = info.getId().toString();// 教练ID
                            }
                            if (null == info.getCiIdentifyNum()) {
                                ciIdentifyNum = "";
                            } else {
                                ciIdentifyNum = info.getCiIdentifyNum().toString();
                            }
                            if (null == info.getCiDrivingNum()) {
                                ciDrivingNum = "";
                            } else {
                                ciDrivingNum = info.getCiDrivingNum().toString();
                            }

                            Log.d("devtag", "ciIdentifyNum=" + ciIdentifyNum);
                            // These keys are read elsewhere; for example, LoadPlanInfoTask reads
                            // "userName", so the key names must stay in step with their readers.
                            activity.params.put("userName", userName);
                            activity.params.put("ciCityName", ciCityName);// 城市名称
                            activity.params.put("ciAge", ciAge);
                            activity.params.put("ciTelephone", ciTelephone);
                            activity.params.put("ciName", ciName);
                            activity.params.put("ciPermitCarType", ciPermitCarType);
                            activity.params.put("ciPermitNum", ciPermitNum);
                            activity.params.put("ciPhoto", ciPhoto);
                            activity.params.put("ciSchoolName", ciSchoolName);
                            activity.params.put("ciIdentifyNum", ciIdentifyNum);
                            activity.params.put("coachId", coachId);
                            activity.params.put("ciDrivingNum", ciDrivingNum);
                            // The password is stored under "passWord" with a capital W, re-read
                            // and trimmed from the field.
                            activity.params.put("passWord",
                                    activity.passwordEt.getText().toString().trim());

                            // The coach's trimmed ID and server id go into the globals that other
                            // code reads, such as ProgressFetchThread's use of accountName.
                            AppConfig.accountName = userName;// 教练的身份证号码
                            AppConfig.studentNo = coachId;// 教练的编号

                            // The coach home screen is opened only from the success dialog's
                            // listener.
                            new MessageDialog(activity, "登陆成功", new OpenCoachHomeListener(this)).show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including malformed JSON, a missing code, or a Gson mapping
                    // error, shows the generic data-error tip.
                    TipDialog.create(activity, "数据错误，请稍后重试", true).show();
                    e.printStackTrace();
                }
            } else {
                TipDialog.create(activity, "数据错误，请稍后重试", true).show();
            }
        } else {
            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
        }
    }

}
