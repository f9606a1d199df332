/*
 * Second step of the login chain started by StudentLoginTask. It fetches the student's profile for
 * the stored userName, copies the profile into the activity's params and hands off to
 * TraineeInfoTask. The loading dialog opened by LoadStudentClickListener stays open on success
 * because TraineeInfoTask closes it, while each failure path here closes it itself.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.TipDialog;

class StudentInfoTask extends SafeAsyncTask<Void, Void, SoapObject> {
    final LoginActivity activity;

    StudentInfoTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    protected SoapObject runInBackground(Void... params) {
        // On the LoadStudentClickListener path, StudentLoginTask has stored userName before this
        // task starts.
        return WebServiceApi.queryByIdentifyNum("getStuInfoForAndroid", activity.params.getString("userName", ""));
    }

    @Override
    protected void onResult(SoapObject result) {
        try {
            if (result != null && result.getPropertyCount() != 0) {
                // The profile is the reply's first child and must itself be a SoapObject;
                // otherwise the cast throws into the catch.
                SoapObject retSoapObject = (SoapObject) result.getProperty(0);
                // 获取返回对象中的数据
                String id = retSoapObject.getProperty("identifyNum") == null ? "" : retSoapObject.getProperty("identifyNum").toString();
                String innerNum = retSoapObject.getProperty("innerNum") == null ? "" : retSoapObject.getProperty("innerNum").toString();
                String stuName = retSoapObject.getProperty("name") == null ? "" : retSoapObject.getProperty("name").toString();
                String stuMobile = retSoapObject.getProperty("telephone") == null ? "" : retSoapObject.getProperty("telephone").toString();
                String siSchoolName = retSoapObject.getProperty("siSchoolName") == null ? "" : retSoapObject.getProperty("siSchoolName").toString();
                String siSchoolId = retSoapObject.getProperty("schoolId") == null ? "" : retSoapObject.getProperty("schoolId").toString();

                // Properties missing from the profile are stored as empty strings. These puts
                // replace any earlier values under the same keys.
                activity.params.put("identifyNum", id);
                activity.params.put("innerNum", innerNum);
                activity.params.put("stuName", stuName);
                activity.params.put("telephone", stuMobile);
                activity.params.put("logintype", activity.loginType);
                activity.params.put("schoolName", siSchoolName);
                activity.params.put("schoolId", siSchoolId);
                // 获取学员所在学校
                new TraineeInfoTask(activity).executeSerially();
            } else {
                if (activity.getLoadingDialog() != null) {
                    activity.getLoadingDialog().close();
                }
                TipDialog.create(activity, "数据错误，请稍后重试", true).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (activity.getLoadingDialog() != null) {
                activity.getLoadingDialog().close();
            }
            TipDialog.create(activity, "数据错误，请稍后重试", true).show();
        }
    }
}
