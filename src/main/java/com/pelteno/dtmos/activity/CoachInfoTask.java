/*
 * Fetches one coach's details from the web service and fills the detail screen with them.
 * runInBackground makes the SOAP call. onResult closes the loading dialog and reads the JSON held
 * in the "return" property, then branches on its "code". For "1" it shows the body as a message.
 * For "0" it parses the body into CJsonCoachInfo, sets four text views, queues the image load and
 * calls reloadData.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;

import com.google.gson.Gson;
import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.model.CJsonCoachInfo;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class CoachInfoTask extends SafeAsyncTask<String, Void, SoapObject> {

	final CoachCenterDetailInfoActivity activity;
	
	CoachInfoTask(CoachCenterDetailInfoActivity act){
		super();
		this.activity = act;
	}
	
	@Override
	protected SoapObject runInBackground(String... params) {
		// The params passed to execute are ignored; the card number always comes from the
		// activity's identifyNum field.
		return ServiceClient.queryByIdCard("getCoachInfo",activity.identifyNum);
	}

	@Override
	protected void onResult(SoapObject result) {
		if(activity.getLoadingDialog() != null){
			activity.getLoadingDialog().close();
		}
		// A null result, or one with no properties, stops here with the generic error dialog.
		if(result == null || result.getPropertyCount() == 0){
			if(activity.getLoadingDialog() != null){
				activity.getLoadingDialog().close();
			}
			new MessageDialog(activity, "数据错误，请稍后重试",null).show();
			return ;
		}
		try {
			Gson gson = new Gson();
			String responseString = "";
			// A missing "return" leaves an empty string, which JSONObject rejects, so that case
			// ends in the catch block's error dialog.
			if(result.getProperty("return") == null){
				responseString = "";
			}else{
				responseString = result.getProperty("return").toString();
			}
			JSONObject json = new JSONObject(responseString);
			String status = json.getString("code");
			if("1".equals(status)){
				if(json.getString("body")==null){
					new MessageDialog(activity, "数据错误，请稍后重试",null).show();
				}else{
					if(activity.getLoadingDialog() != null){
						activity.getLoadingDialog().close();
					}
					new MessageDialog(activity, json.getString("body").toString(),null).show();
				}
			}else if("0".equals(status)){
				if(json.getJSONObject("body")==null){
					new MessageDialog(activity, "数据错误，请稍后重试",null).show();
				}else{
					CJsonCoachInfo info = gson.fromJson(json.getJSONObject("body").toString(), CJsonCoachInfo.class);
					// Each field is set only when present, so a missing one leaves that view's
					// earlier text in place.
					if(info.getCiName() != null){
						activity.coachNameTv.setText(info.getCiName());
					}
					if(info.getCiDrivingNum() != null){
						activity.drivingNumTv.setText(info.getCiDrivingNum());
					}
					if(info.getCiPermitCarType() != null){
						activity.permitCarTypeTv.setText(info.getCiPermitCarType());
					}
					if(info.getCiSchoolName() != null){
						activity.schoolNameTv.setText(info.getCiSchoolName());
					}
					// The image load is queued on a Handler bound to the calling thread, so it
					// runs only after this method, including reloadData, has returned.
					new Handler().post(new CoachImageLoader(this, info));
					activity.reloadData();
				}				
			}
		} catch (Exception e) {
			if(activity.getLoadingDialog() != null){
				activity.getLoadingDialog().close();
			}
			new MessageDialog(activity, "数据错误，请稍后重试",null).show();
			e.printStackTrace();
		}
	}
	
}
