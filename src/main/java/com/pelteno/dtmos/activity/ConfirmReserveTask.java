/*
 * Sends a reservation-confirmation update to the web service and reports the reply. onResult hides
 * the loading indicator and parses the JSON in "return". Code "1" shows the body as a plain
 * message, and code "0" shows it with a ConfirmDialogListener that refreshes the pager. Any other
 * code shows nothing.
 */
package com.pelteno.dtmos.activity;

import com.pelteno.dtmos.async.SafeAsyncTask;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.json.JSONObject;

import org.ksoap2.serialization.SoapObject;

class ConfirmReserveTask extends SafeAsyncTask<String, Void, SoapObject> {
	
	final CoachPlanPublishTraineeActivity activity;
	
	ConfirmReserveTask(CoachPlanPublishTraineeActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	protected SoapObject runInBackground(String... params) {
		// execute needs at least three params; the second and third reach updateReserveStatus in
		// swapped order.
		return ServiceClient.updateReserveStatus("confirmReserveStatus", params[0], params[2], params[1]);
	}

	@Override
	protected void onResult(SoapObject result) {
		activity.dismissLoading();
		try {
			String responseString = "";
			if(result.getProperty("return") == null){
				responseString = "";
			}else{
				responseString = result.getProperty("return").toString();
			}
			JSONObject json = new JSONObject(responseString);
			String status = json.getString("code");
			if("1".equals(status)){
				new MessageDialog(activity, json.getString("body"),null).show();
			}else if("0".equals(status)){
				new MessageDialog(activity, json.getString("body"),new ConfirmDialogListener(this)).show();
			}
		} catch (Exception e) {
			// A parse failure, a missing key or a null result all end here.
			TipDialog.create(activity,"数据错误，请稍后重试",true).show();
		}
	}
}
