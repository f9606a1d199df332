/*
 * Waits 1500 ms, then sends the handler an "error" message that LauncherHandler reads as no user
 * id. The message is sent even if the sleep is interrupted.
 */
package com.pelteno.dtmos.activity;

import android.os.Message;

class LauncherLongDelayThread extends Thread {

	final LauncherActivity activity;
	
	LauncherLongDelayThread(LauncherActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			sleep(1500);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Message mes = Message.obtain();
			mes.obj = "error";
			activity.handler.sendMessage(mes);
		}
	}
}
