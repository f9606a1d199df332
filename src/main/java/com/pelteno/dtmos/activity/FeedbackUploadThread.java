package com.pelteno.dtmos.activity;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.ksoap2.serialization.SoapObject;
import com.pelteno.dtmos.webservice.WebServiceApi;

/**
 * Sends the feedback text off the UI thread; the reply reaches uiHandler as a trimmed String.
 */
class FeedbackUploadThread extends Thread {
	final TraineeFeedbackActivity activity;
	
	FeedbackUploadThread(TraineeFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
				SoapObject reply =  WebServiceApi.submitSuggestion("uploadUserSuggest",
				 		activity.feedbackEdit.getText().toString().trim());	
				// A null or empty reply sends no message, so the handler does not run in
				// that case; the UI thread closes the loading dialog and shows the toast.
				if(reply == null || reply.getPropertyCount() == 0){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							activity.dismissLoading();
							Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT).show();
						}
					});
					return;
				}
				String result = reply.getProperty(0).toString().trim();
				Message msg = Message.obtain();
				msg.obj = result;
				Log.d("me", result);
				activity.uiHandler.sendMessage(msg);
		} catch (Exception e) {
			// Exceptions post "error", which the handler treats as failure.
			Message msg = Message.obtain();
			msg.obj = "error";
			activity.uiHandler.sendMessage(msg);
			e.printStackTrace();
		}
	}
}
