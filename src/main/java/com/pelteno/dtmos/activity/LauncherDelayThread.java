/*
 * Waits one second, then sends the activity's handler a message whose obj is "error".
 * LauncherHandler treats that value as having no user id.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;

class LauncherDelayThread extends Thread {

	final LauncherActivity activity;
	
	LauncherDelayThread(LauncherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			sleep(1000);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Message mes = Message.obtain();
			mes.obj = "error";
			activity.handler.sendMessage(mes);
		}
	}
}
