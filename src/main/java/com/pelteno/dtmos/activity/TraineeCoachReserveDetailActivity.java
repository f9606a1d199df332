/*
 * Shows one reservation's details passed in as string extras and lets the trainee confirm the
 * reservation. initParams copies each present extra into its text view and parses the reservation
 * id and time id into ints. The reserve button shows a loading dialog and queues ReserveSaveTask
 * serially.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.PrefsHelper;

/**
 * @todo 文件名：TraineeCoachReserveDetailActivity.java
 * @descrip 功能描述：学员-----教练预约-----预约详情
 */
public class TraineeCoachReserveDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView numView;
	private TextView contentView;
	private TextView timeView;
	private TextView nameView;
	private TextView titleView;
	private TextView telView;
	private Button reserveButton;

	/**
	 * Both ids stay 0 when their extras are absent.
	 */
	int timeId = 0;
	int reserveId = 0;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_trainee_reserve_detail_layout);
	}

	@Override
	protected void initViews() {
		titleView = (TextView) findViewById(R.id.reserve_detail_title_tv);
		contentView = (TextView) findViewById(R.id.reserve_detail_content_tv);
		numView = (TextView) findViewById(R.id.reserve_detail_num_tv);
		timeView = (TextView) findViewById(R.id.reserve_detail_time_tv);
		nameView = (TextView) findViewById(R.id.reserve_detail_name_tv);
		telView = (TextView) findViewById(R.id.reserve_detail_tel_tv);
		reserveButton = (Button) findViewById(R.id.reserve_would_btn);
	}

	@Override
	protected void initListeners() {
		reserveButton.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
		// Each extra is copied only when present; otherwise the view keeps its layout text.
		if (getIntent().getStringExtra("Content") != null) {
			contentView.setText(getIntent().getStringExtra("Content"));
		}
		if (getIntent().getStringExtra("Title") != null) {
			titleView.setText(getIntent().getStringExtra("Title"));
		}
		if (getIntent().getStringExtra("TaskTime") != null) {
			timeView.setText(getIntent().getStringExtra("TaskTime"));
		}
		if (getIntent().getStringExtra("Num") != null) {
			numView.setText(getIntent().getStringExtra("Num"));
		}
		if (getIntent().getStringExtra("Tel") != null) {
			telView.setText(getIntent().getStringExtra("Tel"));
		}
		if (getIntent().getStringExtra("UserName") != null) {
			nameView.setText(getIntent().getStringExtra("UserName"));
		}
		if (getIntent().getStringExtra("id") != null) {
			// Integer.parseInt throws NumberFormatException when the extra is not a plain integer,
			// for example "12a".
			reserveId = Integer.parseInt(getIntent().getStringExtra("id"));
		}
		if (getIntent().getStringExtra("TimeId") != null) {
			timeId = Integer.parseInt(getIntent().getStringExtra("TimeId"));
		}
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.reserve_would_btn:
			// The base class may not provide a dialog, so the task is queued whether or not one is
			// shown.
			if (getLoadingDialog() != null) {
				getLoadingDialog().show("正在提交预约, 请稍后…");
			}
			new ReserveSaveTask(this).executeSerially();
			break;
		}

	}
}
