/*
 * Shows the loading screen and picks a startup path from two flags in the UPDATE_INFO preferences.
 * Both flags default to true, so when no values are stored the update path runs. That path reads
 * the database version with the selection id = 1, then starts UpdateCheckThread if the network is
 * connected or LauncherLongDelayThread if it is not. When both flags are false, only
 * LauncherDelayThread starts.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.db.LocalDatabase;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;

public class LauncherActivity extends BaseActivity implements View.OnClickListener {
	
	private LocalDatabase dbHelper;
	PrefsHelper preferences;
	int dbVersion;
	String appVersion;
	String versionName;
	
	/**
	 * Created when the activity object is constructed, so it is bound to the looper of the main
	 * thread that constructs activities.
	 */
	Handler handler = new LauncherHandler(this);
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_loading_layout);
	}
	
	@Override
	protected void initViews() {
		
	}
	
	@Override
	protected void initListeners() {
		
	}
	
	@Override
	protected void initParams() {
		dbHelper = new LocalDatabase(this);
		preferences = new PrefsHelper(this, PrefsHelper.UPDATE_INFO);
		boolean flag1 = preferences.getBoolean("version", true);
		boolean flag2 = preferences.getBoolean("versionName", true);
		versionName = AppUtils.getVersionName(this);
		if (flag1 || flag2) {
			// dbVersion and appVersion are set only on the update path. versionName is set on
			// every launch.
			dbVersion = dbHelper.queryDbVersion(" id = 1");
			appVersion = AppUtils.getVersionName(this);
			boolean networkConnected = AppUtils.isNetworkConnected(this);
			if (networkConnected) {
				startInitThread();
			} else {
				new LauncherLongDelayThread(this).start();
			}
		} else {
			new LauncherDelayThread(this).start();
		}
	}
	
	public void startInitThread() {
		new UpdateCheckThread(this).start();
	}
}
