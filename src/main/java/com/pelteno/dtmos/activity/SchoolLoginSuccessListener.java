/*
 * Click handler for the login-success dialog: it shows the loading dialog with a message, then
 * runs SchoolInfoTask for the same login activity.
 */
package com.pelteno.dtmos.activity;

import android.view.View;

class SchoolLoginSuccessListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		if (loginTask.activity.getLoadingDialog() != null) {
			loginTask.activity.getLoadingDialog().show("正在获取驾校数据…");
		}
		new SchoolInfoTask(loginTask.activity).executeSerially();
	}
	
	final SchoolLoginTask loginTask;
	
	SchoolLoginSuccessListener(SchoolLoginTask that) {
		loginTask = that;
	}
}
