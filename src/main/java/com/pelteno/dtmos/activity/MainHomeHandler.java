/*
 * Acts on a "code;token" reply according to its leading code. Codes "0" and "1" start the time
 * service when its intent is set, switch AppConfig into exam mode, store the token as
 * trainStartTime and select menu entry 3. Codes "2", "3" and "error" show message dialogs, and "4"
 * shows an alert whose button goes to TraineeActivateClickListener.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.widget.MessageDialog;

class MainHomeHandler extends Handler {
	final TraineeMainHomeActivity activity;
	
	/**
	 * handleMessage runs on this looper's thread; since it shows dialogs and closes the loading
	 * dialog, that should be the main looper.
	 */
	MainHomeHandler(TraineeMainHomeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// Reply format is "code;token". Example: "0;abc" gives postCode "0" and token "abc"; codes
		// "0" and "1" read parts[1], so they need the token part.
		String[] parts = result.trim().split(";");
		// "error" has no ';', so split gives a single part, and only the error branch reads it.
		String postCode = parts[0].trim();
		
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().close();
		}
		if (postCode.equals("0")) {
			if (activity.timeServiceIntent != null) {
				activity.startService(activity.timeServiceIntent);
			}
			AppConfig.examMode = true;
			AppConfig.trainStartTime = parts[1].trim();
			if (activity.menuListener != null) {
				activity.menuListener.onSelected(3);
			}
		} else if (postCode.equals("1")) {
			if (activity.timeServiceIntent != null) {
				activity.startService(activity.timeServiceIntent);
			}
			AppConfig.examMode = true;
			AppConfig.trainStartTime = parts[1].trim();
			if (activity.menuListener != null) {
				activity.menuListener.onSelected(3);
			}
		} else if (postCode.equals("2")) { //在其他终端已开始训练
			new MessageDialog(activity, "本学员已在其他终端训练!", null).show();
		} else if (postCode.equals("3")) {
			new MessageDialog(activity, "服务器连接失败,请重新点击!", null).show();
		} else if (postCode.equals("error")) { //处理异常
			new MessageDialog(activity, "服务器繁忙，请稍后再试!", null).show();
		} else if (postCode.equals("4")) { // 激活码卡未启用
			new AlertDialog.Builder(activity)
				.setTitle("提示框")
				.setMessage("激活码卡未启用,请激活!")
				.setPositiveButton("确定", new TraineeActivateClickListener(this))
				.show();
		}
	}
}
