/*
 * Shows the outcome of a feedback upload. A trimmed obj of "true" clears the text box and shows a
 * success dialog; anything else, including "error", shows a failure dialog. Both dialog buttons
 * close the screen.
 */
package com.pelteno.dtmos.activity;

import android.os.Handler;
import android.os.Message;

import com.pelteno.dtmos.widget.MessageDialog;

class FeedbackHandler extends Handler {
	final TraineeFeedbackActivity activity;
	
	FeedbackHandler(TraineeFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String)msg.obj;
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		if (result.trim().equals("true")) {
			activity.feedbackEdit.setText(null);
			new MessageDialog(activity, "反馈成功，感谢您的支持!", new FeedbackSuccessListener(this)).show();
		} else {
			new MessageDialog(activity, "服务器繁忙，请稍后再试!", new FeedbackFailListener(this)).show();
		}
	}
}
