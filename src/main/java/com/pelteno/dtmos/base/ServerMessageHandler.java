/*
 * Receives the sync thread's String result: after closing the loading dialog, any reply other than
 * "error", ignoring surrounding whitespace, finishes every activity, while "error" shows a
 * server-busy message and leaves the app open.
 */
package com.pelteno.dtmos.base;

import android.os.Handler;
import android.os.Message;

import com.pelteno.dtmos.AppContext;
import com.pelteno.dtmos.widget.MessageDialog;

class ServerMessageHandler extends Handler {

    final BaseActivity activity;

	ServerMessageHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}			

		if (!((String) msg.obj).trim().equals("error")) {
			AppContext.getInstance().finishAllActivities();

		} else {
			new MessageDialog(activity.context, "服务器繁忙，请稍后再试!", null).show();
		}			
	}
}
