/*
 * Collects a county for a trainee's enrolment and moves on to the driving-school screen. The area
 * lists come from a bundled province.properties as comma-separated name and code arrays. Only the
 * first province and city are ever shown. The county is picked from a single-choice dialog, and
 * "next" proceeds only when a county is shown and the network is connected.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppDataInstaller;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.MessageDialog;

import java.util.Properties;

/**
 * @todo 文件名：TraineeChooseAreaActivity.java
 * @descrip 功能描述：学员 ----- 学员报名 ----选择地区信息
 */
public class TraineeChooseAreaActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Package-visible and handed to the dialog listener through this activity; nothing in this
	 * class assigns countyId, which is sent on as the countyId extra.
	 */
	TextView countyView;
	String countyId;
	private Button nextButton;
	private TextView provinceView, cityView;

	/**
	 * Each name array is index-aligned with its code array, as both come from the same
	 * comma-separated lists.
	 */
	private String[] provinceNames, cityNames, provinceCodes, cityCodes;
	String[] countyNames, countyCodes;

	private void loadAreaData() {
		AppDataInstaller appDataInstaller = new AppDataInstaller();
		// 加载选项数据
		Properties appProperties = appDataInstaller.loadProperties("/province.properties");
		// For example, "A,B" splits into ["A","B"]; if a key is missing, getProperty returns null
		// and the split call throws.
		provinceNames = appProperties.getProperty("province").split(",");
		provinceCodes = appProperties.getProperty("provinceCode").split(",");
		cityNames = appProperties.getProperty("city").split(",");
		cityCodes = appProperties.getProperty("cityCode").split(",");
		countyNames = appProperties.getProperty("country").split(",");
		countyCodes = appProperties.getProperty("countryCode").split(",");
	}

	private void showCountyDialog() {
		// A checked index of -1 means no county is preselected when the dialog opens.
		new AlertDialog.Builder(this).setTitle("请选择县(区)").setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(countyNames, -1, new ChooseAreaDialogClickListener(this))
				.setNegativeButton("取消", null).show();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_choosearea_layout);

	}

	@Override
	protected void initViews() {
		provinceView = (TextView) findViewById(R.id.applyProvince);
		cityView = (TextView) findViewById(R.id.applyCity);
		countyView = (TextView) findViewById(R.id.applyCounty);
		nextButton = (Button) findViewById(R.id.next_one);
	}

	@Override
	protected void initListeners() {
		nextButton.setOnClickListener(this);
		countyView.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));

		loadAreaData();
		// Only element 0 is used, so the screen shows a fixed province and city.
		provinceView.setText(provinceNames[0]);
		cityView.setText(cityNames[0]);

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.applyCounty:
			showCountyDialog();
			break;

		case R.id.next_one:
			// An empty county label means nothing was chosen yet, so a message dialog is shown
			// instead of navigating.
			if (countyView.getText().toString().equals("")) {
				MessageDialog alert = new MessageDialog(this, "请选择县(区)!", null);
				alert.show();
			} else {
				// The next screen starts only when a connection is present; otherwise only a toast
				// appears.
				if (AppUtils.isNetworkConnected(this)) {
					Intent nextOne = new Intent(this, TraineeSchoolActivity.class);
					nextOne.putExtra("countyId", countyId);
					nextOne.putExtra("titleName", "驾校信息");
					startActivity(nextOne);
					overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
				} else {
					Toast.makeText(this, "网络连接失败,请检查网络设置!", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
}
