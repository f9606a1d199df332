package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.pelteno.dtmos.AppConfig;

/**
 * Chooses the first screen once a delay thread sends its message.
 */
class LauncherHandler extends Handler {

	final LauncherActivity activity;
	
	LauncherHandler(LauncherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a String; the delay threads always send "error", so they never set a
		// user.
		String uid = (String) msg.obj;
		
		String spVersionCode = activity.preferences
				.getString("updateapp", "");
		// The guide shows whenever the stored "updateapp" value differs from versionName,
		// including the first launch, when it is "".
		if (!activity.versionName.equals(spVersionCode)) {
			Intent intent = new Intent(activity, GuideViewDemoActivity.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			Intent intent = new Intent(activity, MainActivity728.class);
			// Any other uid becomes the current user and adds "objs" 1 to the intent.
			if (!uid.equals("error")) {
				AppConfig.currentUserId = uid;
				intent.putExtra("objs", 1);
			}
			activity.startActivity(intent);
			activity.finish();
		}
		// versionName is stored on both paths, so the guide shows once per versionName value.
		activity.preferences.put(
				"updateapp", activity.versionName);
	}

}
