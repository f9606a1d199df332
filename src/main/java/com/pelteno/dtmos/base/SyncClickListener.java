/*
 * Sync dialog's positive button: it sets the loading dialog's message, when a dialog exists, and
 * starts the upload thread, whose result reaches the activity's messageHandler.
 */
package com.pelteno.dtmos.base;

import android.content.DialogInterface;

import com.pelteno.dtmos.db.TrainRecordDao;

class SyncClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	private final TrainRecordDao callback;
	
	SyncClickListener(BaseActivity activity, TrainRecordDao callback) {
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.getLoadingDialog() != null) {
			activity.getLoadingDialog().setMessage("正在同步数据,请稍等.....");
		}
		
		activity.startSync(callback);
	}
}
