/*
 * Shows a school's three star ratings, all taken from intent extras, and whether the trainee has
 * already evaluated the school. The isAppraise extra picks which panel is visible. The button
 * opens TraineeSchoolEvaluateActivity for the same schoolId. The three rating extras are parsed
 * with Float.valueOf, so they must arrive as numeric strings such as "3.5".
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.widget.ColoredRatingBar;

public class TraineeSchoolEvaluatedActivity extends BaseActivity implements
		View.OnClickListener {

	private ColoredRatingBar qualityBar;
	private ColoredRatingBar serviceBar;
	private ColoredRatingBar trainBar;
	private RelativeLayout notEvaluatedLayout;
	private RelativeLayout evaluatedLayout;
	private Button notEvaluatedButton;
	private TextView schoolNameView;
	private String qualityLevel = "";
	private String serviceLevel = "";
	private String trainLevel = "";
	private String appraisedFlag = "";
	private String schoolId = "";

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_traineeschoolevaluated_layout);
	}

	@Override
	protected void initViews() {
		qualityBar = (ColoredRatingBar) findViewById(R.id.coloredRatingBar1);
		serviceBar = (ColoredRatingBar) findViewById(R.id.coloredRatingBar2);
		trainBar = (ColoredRatingBar) findViewById(R.id.coloredRatingBar3);
		notEvaluatedLayout = (RelativeLayout) findViewById(R.id.notevaluated);
		evaluatedLayout = (RelativeLayout) findViewById(R.id.evaluated);
		schoolNameView = (TextView) findViewById(R.id.sname_tv);
		notEvaluatedButton = (Button) findViewById(R.id.ButtonNotEva);
	}

	@Override
	protected void initListeners() {
		notEvaluatedButton.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		// Each field is null when its extra is missing.
		qualityLevel = this.getIntent().getStringExtra("starlevelQuality");
		serviceLevel = this.getIntent().getStringExtra("starlevelService");
		trainLevel = this.getIntent().getStringExtra("starlevelTrain");
		appraisedFlag = this.getIntent().getStringExtra("isAppraise");
		schoolId = this.getIntent().getStringExtra("schoolId");
		// When schName is absent, the name view keeps its layout text.
		if (this.getIntent().getStringExtra("schName") != null) {
			schoolNameView.setText((this.getIntent().getStringExtra("schName")));
		}
		// A missing, empty or "0" flag shows the not-evaluated panel, and "1" shows the evaluated
		// one. Any other value leaves both panels as the layout set them.
		if (appraisedFlag == null || "".equals(appraisedFlag)) {
			notEvaluatedLayout.setVisibility(View.VISIBLE);
			evaluatedLayout.setVisibility(View.GONE);
		}
		if ("1".equals(appraisedFlag)) {
			evaluatedLayout.setVisibility(View.VISIBLE);
			notEvaluatedLayout.setVisibility(View.GONE);
		}
		if ("0".equals(appraisedFlag)) {
			notEvaluatedLayout.setVisibility(View.VISIBLE);
			evaluatedLayout.setVisibility(View.GONE);
		}
		// Example: a starlevelQuality of "4" becomes a rating of 4.0 on the first bar.
		float quality = Float.valueOf(qualityLevel).floatValue();
		qualityBar.setRating(quality);
		float service = Float.valueOf(serviceLevel).floatValue();
		serviceBar.setRating(service);
		float train = Float.valueOf(trainLevel).floatValue();
		trainBar.setRating(train);
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(
				R.color.trainee_top_title));
		setTitleText(this.getIntent().getStringExtra("titleName"));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ButtonNotEva:
			// Only schoolId is passed on; the evaluation screen reads the trainee id from stored
			// login info.
			Intent intentTrain = new Intent();
			intentTrain.putExtra("schoolId", this.schoolId);
			intentTrain.setClass(this, TraineeSchoolEvaluateActivity.class);
			startActivity(intentTrain);
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_left_out);
			// Finishing removes this screen, so pressing back from the evaluation screen does not
			// return here.
			finish();
			break;
		}
	}
}
