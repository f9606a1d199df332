/*
 * Confirm button of the exit dialog: it dismisses the dialog, stores isfirst as false in the login
 * preferences, then either offers a record sync through the activity's sync dialog or finishes
 * every activity at once. The records it queries are kept in activity.trainRecords for the
 * activity to see.
 */
package com.pelteno.dtmos.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppContext;
import com.pelteno.dtmos.db.TrainRecordDao;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;

class ExitClickListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	private final Intent intent;
	private final Context context;
	private final TrainRecordDao callback;
	
	ExitClickListener(BaseActivity activity, Context context, TrainRecordDao callback,
			Intent intent) {
		this.activity = activity;
		this.context = context;
		this.callback = callback;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		PrefsHelper params = new PrefsHelper(this.context, PrefsHelper.LOGIN_INFO);//初始化登录参数
		params.put("isfirst", false);
		// Exam mode always stops the timing service first and offers a sync. Otherwise a sync is
		// offered only when records for AppConfig.studentId remain.
		if(AppConfig.loggedIn){
			activity.trainRecords = callback.queryRecords(AppConfig.studentId);
			if (AppConfig.examMode) {
				if (AppUtils.isTimeServiceRunning(activity.getBaseContext())) {
					activity.stopService(intent);
				}
				activity.showSyncDialog("计时练习结束,是否同步数据！", callback);
				
			} else {
				// With no stored records there is nothing to upload, so the app closes directly.
				if(activity.trainRecords.size() == 0){
					AppContext.getInstance().finishAllActivities();
				}else{
					activity.showSyncDialog("有数据未同步,是否同步！", callback);
				}
			}
			
		}else{
			// Logged out: the timing service is stopped if it runs, then everything closes without
			// a sync.
			if (AppUtils.isTimeServiceRunning(activity.getBaseContext())) {
				activity.stopService(intent);
			}
			AppContext.getInstance().finishAllActivities();
		}				
	}
}
