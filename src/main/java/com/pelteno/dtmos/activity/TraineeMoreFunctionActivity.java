/*
 * Trainee more-functions screen with five rows. They open the about and help screens, run an
 * update check, show a toast for share, and log out. initParams creates the TimeService intent and
 * TrainRecordDao that the logout row passes to showExitDialog.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.service.TimeService;
import com.pelteno.dtmos.util.UpdateChecker;

public class TraineeMoreFunctionActivity extends
	com.pelteno.dtmos.base.BaseActivity implements View.OnClickListener {
	private RelativeLayout aboutLayout;
	private RelativeLayout helpLayout;

	private RelativeLayout checkUpdateLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout logoutLayout;
	private com.pelteno.dtmos.db.TrainRecordDao dataManager;

	private Intent timeServiceIntent;

	@Override
	protected void initData(Bundle arg0) {
		setContentView(R.layout.activity_traineemore_layout);
	}

	private void initServiceIntent() {
		timeServiceIntent = new Intent(this, TimeService.class);
	}

	@Override
	protected void initViews() {
		aboutLayout = (RelativeLayout) this.findViewById(R.id.about_layout);
		helpLayout = (RelativeLayout) this.findViewById(R.id.help_layout);

		checkUpdateLayout = (RelativeLayout) this.findViewById(R.id.checkupdate_layout);
		shareLayout = (RelativeLayout) this.findViewById(R.id.share_layout);
		logoutLayout = (RelativeLayout) this.findViewById(R.id.logout_layout);
	}

	@Override
	protected void initListeners() {
		aboutLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(this.getIntent().getStringExtra("titleName"));
		initServiceIntent();
		dataManager = new com.pelteno.dtmos.db.TrainRecordDao(this);

	}

	@Override
	public void onClick(View v) {
		// super.onClick runs before the switch for every clicked view.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.about_layout:
			startActivity(new Intent(this, AboutActivity.class));
			// Both screen starts use the same left-push transition.
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case R.id.help_layout:
			startActivity(new Intent(this, HelpActivity.class));
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			break;
		case R.id.checkupdate_layout:
			// The update check is given the same loading dialog this activity shows.
			new UpdateChecker(this, getLoadingDialog())
					.check();
			break;
		case R.id.share_layout:
			Toast.makeText(this, "正在开发中…", Toast.LENGTH_SHORT).show();
			break;
		case R.id.logout_layout:
			// Logout relies on initParams having run, because dataManager and timeServiceIntent
			// are null until then.
			showExitDialog(this, dataManager, timeServiceIntent);
			break;
		default:
			break;
		}
	}

}
