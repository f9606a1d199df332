/*
 * Runs installMainDb and then installTransRules off the UI thread. Afterwards it dismisses the
 * activity's progress dialog and moves on to MainActivity728.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppDataInstaller;

class InitThread extends Thread {
	final GuideViewDemoActivity activity;
	
	InitThread(GuideViewDemoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		try {
			new AppDataInstaller().installMainDb(activity);
			new AppDataInstaller().installTransRules(activity);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This sits in finally, so the app moves on even when an install throws; the failure
			// is only printed.
			activity.progressDialog.dismiss();
			Intent intent = new Intent(activity,MainActivity728.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			activity.finish();
		}
	}
}
