/*
 * Sends the trainee's form fields to the web service off the UI thread and reports the outcome. If
 * the reply has properties, its first property goes to applyHandler as a message. If an exception
 * is thrown, the string "error" is sent instead, so the handler receives either the server value
 * or "error".
 */
package com.pelteno.dtmos.activity;

import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelteno.dtmos.webservice.WebServiceApi;
import org.ksoap2.serialization.SoapObject;

class ApplyUploadThread extends Thread {
	final TraineeApplyActivity activity;
	
	ApplyUploadThread(TraineeApplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// Each text field is read and trimmed here on the worker thread; birthDate and
			// innerNum are passed as they stand.
			SoapObject reply = WebServiceApi.registerStudent(
						"uploadStudentSignForAndroid",
						activity.nameEt.getText().toString().trim(),
						activity.sexTv.getText().toString().trim(),
						activity.identifyNumEt.getText().toString().trim(),
						activity.birthDate,
						activity.carTypeTv.getText().toString().trim(),
						activity.addressEt.getText().toString().trim(),
						activity.phoneEt.getText().toString().trim(),
						activity.innerNum);
				// Only the first property is forwarded; a null or empty reply sends no
				// message to the handler: the UI thread closes the loading dialog and shows the toast.
				if (reply != null && reply.getPropertyCount() != 0) {
						String result = reply.getProperty(0).toString();
						Message msg = Message.obtain();
						msg.obj = result;
						Log.d("me", "isok");
						activity.applyHandler.sendMessage(msg);
				} else {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.dismissLoading();
								Toast.makeText(activity, "无数据", Toast.LENGTH_SHORT).show();
							}
						});
				}
		} catch (Exception e) {
			// msg.obj is the only field set on the obtained message, so the handler has to read
			// obj to tell this case apart.
			Message msg = Message.obtain();
			msg.obj = "error";
			activity.applyHandler.sendMessage(msg);
			e.printStackTrace();
		}
	}
}
