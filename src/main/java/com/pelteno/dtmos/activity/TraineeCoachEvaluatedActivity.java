/*
 * Displays the list of coaches the trainee can rate, along with their existing quality and service
 * star levels. Everything comes from five string-list extras of the launching intent, handed
 * directly to CoachEvaluateAdapter.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.CoachEvaluateAdapter;
import com.pelteno.dtmos.base.BaseActivity;

import java.util.ArrayList;

/**
 * @todo 文件名：TraineeCoachEvaluatedActivity.java
 * @descrip 功能描述：学员----种子教练评价页面
 */
public class TraineeCoachEvaluatedActivity extends BaseActivity implements View.OnClickListener {

	private CoachEvaluateAdapter evaluatedAdapter;
	private ListView evaluatedListView;

	/**
	 * The five lists are parallel: one index describes one coach across all of them.
	 */
	private ArrayList<String> appraiseFlags = new ArrayList<String>();
	private ArrayList<String> qualityStars = new ArrayList<String>();
	private ArrayList<String> serviceStars = new ArrayList<String>();
	private ArrayList<String> coachIds = new ArrayList<String>();
	private ArrayList<String> coachNames = new ArrayList<String>();

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_traineecoachevaluatedlayout);
	}

	@Override
	protected void initViews() {
		evaluatedListView = (ListView) findViewById(R.id.evalua_list);
	}

	/**
	 * No listeners are needed; taps are handled, if at all, inside the adapter.
	 */
	@Override
	protected void initListeners() {

	}

	@Override
	protected void initParams() {
		Intent data = getIntent();
		// Each assignment replaces the empty initial list, and getStringArrayListExtra returns
		// null when the extra is absent.
		appraiseFlags = data.getStringArrayListExtra("isAppraise");
		qualityStars = data.getStringArrayListExtra("starlevelQuality");
		serviceStars = data.getStringArrayListExtra("starlevelService");
		coachIds = data.getStringArrayListExtra("coachId");
		coachNames = data.getStringArrayListExtra("coachName");
		// The adapter receives the same list objects read from the intent, in this order.
		evaluatedAdapter = new CoachEvaluateAdapter(this, appraiseFlags, qualityStars, serviceStars, coachIds,
				coachNames);
		evaluatedListView.setAdapter(evaluatedAdapter);
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
