/*
 * Shows a trainee's personal center: a progress bar plus links to trainee info and training info
 * screens. On setup, a ProgressFetchThread is started when the network is up and
 * AppConfig.dataReady is false. Otherwise the bar is restored from the static loadedProgress and
 * maxProgress. Those values outlive any one instance, so a later visit shows the last known
 * progress without fetching. Each network action checks connectivity first and toasts when it is
 * down.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MyProgress;

public class TraineePersonalCenterActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView traineeInfoView;
	private TextView trainInfoView;
	/**
	 * Static and assigned in initViews, so it stays null until some instance inflates its layout;
	 * onResume guards for that.
	 */
	public static TextView titleTimeView;
	public static TextView titleView = null;
	MyProgress progressBar;
	private Button getButton;
	/**
	 * Shared by every instance; initParams copies these into the bar whenever it does not start a
	 * fetch.
	 */
	static int loadedProgress = 0;
	static int maxProgress = 0;
	/**
	 * ProgressHandler is given this activity, as is the fetch thread started by loadData.
	 */
	Handler handler = new ProgressHandler(this);

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_traineepersonalcenter_layout);
	}

	@Override
	protected void initViews() {
		traineeInfoView = (TextView) findViewById(R.id.trainee_info);
		trainInfoView = (TextView) findViewById(R.id.trainee_train_info);
		progressBar = (MyProgress) findViewById(R.id.pro);
		getButton = (Button) findViewById(R.id.btn_get);
		titleTimeView = (TextView) findViewById(R.id.common_title_time);
	}

	@Override
	protected void initListeners() {
		traineeInfoView.setOnClickListener(this);
		trainInfoView.setOnClickListener(this);
		getButton.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		preferences = new PrefsHelper(this, PrefsHelper.UPDATE_INFO);
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(
				R.color.trainee_top_title));
		setTitleText(this.getIntent().getStringExtra("titleName"));
		// Fetch only when online and the app-wide data is not yet marked ready. Otherwise fall
		// back to the stored progress, toasting only when offline.
		if (AppUtils.isNetworkConnected(this) && !AppConfig.dataReady) {
			if (this.getLoadingDialog() != null) {
				getLoadingDialog().show("正在加载数据, 请稍后…");
			}
			this.loadData();
		} else {
			if (!AppUtils.isNetworkConnected(this)) {
				Toast.makeText(this, "网络连接失败,请检查网络设置!", Toast.LENGTH_SHORT)
						.show();
			}
			progressBar.setMax(maxProgress);
			progressBar.setProgress(loadedProgress);
		}
	}

	public void loadData() {
		ProgressFetchThread cft = new ProgressFetchThread(this);
		cft.start();
	}

	PrefsHelper preferences;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Manual refresh: unlike initParams, this refetches even when AppConfig.dataReady is
		// already true.
		case R.id.btn_get:
			if (AppUtils.isNetworkConnected(this)) {
				if (this.getLoadingDialog() != null) {
					getLoadingDialog().show("正在加载数据, 请稍后…");
				}
				this.loadData();
			} else {
				Toast.makeText(this, "网络连接失败,请检查网络设置!", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.trainee_info:
			if (AppUtils.isNetworkConnected(this)) {
				startActivity(new Intent(this, TraineeUserInfoActivity.class));
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			} else {
				Toast.makeText(this, "网络连接失败,请检查网络设置!", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.trainee_train_info:
			if (AppUtils.isNetworkConnected(this)) {
				startActivity(new Intent(this, TraineeTrainInfoActivity.class));
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			} else {
				Toast.makeText(this, "网络连接失败,请检查网络设置!", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on every resume, so the title clock follows a time service started or stopped
		// while this screen was away.
		if (AppUtils.isTimeServiceRunning(this)) {
			if (titleTimeView != null) {
				titleTimeView.setVisibility(View.VISIBLE);
			}
		} else {
			if (titleTimeView != null) {
				titleTimeView.setVisibility(View.GONE);
			}
		}
	}
}
