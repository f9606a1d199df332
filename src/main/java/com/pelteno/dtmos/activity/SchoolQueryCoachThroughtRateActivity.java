/*
 * Lists coach pass rates in a pull-to-refresh list filtered by start and end dates chosen from
 * wheel pickers. Pull-down sets mode 1 and resets pageNo to 1, pull-up sets mode 2, and retry
 * keeps both; each then calls loadData, which shows the helper overlay if needed and runs
 * ThroughRateTask serially. rows backs CoachRateAdapter, wrapped in a bottom-flip animation
 * adapter, and loadPageIfIdle adjusts the overlay from it.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.CoachRateAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;
import com.pelteno.dtmos.widget.wv.WheelDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolQueryCoachThroughtRateActivity extends BaseActivity implements View.OnClickListener, OnRetryListener,
		OnRefreshListener {
	TextView startDateView;
	TextView endDateView;
	private FrameLayout contentLayout;
	PullToRefreshListView pullListView;
	private ListView listView;
	CoachRateAdapter adapter;
	// 1 = pull down (reload from the first page), 2 = pull up (next page)
	int refreshMode;
	private String queryKeyword = "";
	/**
	 * Page to request; only a pull-down sets it back to 1 here.
	 */
	int pageNo = 1;
	/**
	 * Handed to CoachRateAdapter in initParams; loadPageIfIdle clears it in mode 1 and checks its
	 * size otherwise.
	 */
	List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

	/**
	 * Schedules ThroughRateReloader 100 ms later, then adjusts the helper right away, only
	 * while it is visible. Mode 1 empties rows and keeps the helper shown. Otherwise the helper
	 * stays shown while rows is empty and is hidden once rows exist.
	 */
	final void loadPageIfIdle() {
		new Handler().postDelayed(new ThroughRateReloader(this), 100);
		if (helper.isShowing()) {
			if (this.refreshMode == 1) {
				rows.clear();
				helper.showEmpty();
			} else {
				if (rows.size() == 0) {
					helper.showEmpty();
					adapter.addItems(rows);
				} else {
					helper.hide();
				}
			}
		}

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_school_querycoach_throughtrate_activity);

	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		refreshMode = 1;
		pageNo = 1; // reset pageNo
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		refreshMode = 2;
		loadData();

	}

	@Override
	public void onRetry() {
		// Leaves refreshMode and pageNo unchanged, so a retry repeats the last request's mode and
		// page.
		loadData();
	}

	@Override
	protected void initViews() {
		startDateView = (TextView) findViewById(R.id.search_edit_start_tv);
		endDateView = (TextView) findViewById(R.id.search_edit_end_tv);
		contentLayout = (FrameLayout) findViewById(R.id.school_coachthrought_rate_fl);
		pullListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_school_coachthrought_rate_pulltofresh);

	}

	@Override
	protected void initListeners() {
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		// Retry presses on the helper overlay come back to onRetry.
		helper.setOnRetryListener(this);
		pullListView.setOnRefreshListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		params = new PrefsHelper(this, PrefsHelper.SCHOOL_LOGIN_INFO);
		// The list view is taken here rather than in initViews, so it is ready before the adapter
		// is attached below; pullListView must already have been found by initViews.
		listView = pullListView.getRefreshableView();
		listView.setBackgroundColor(this.getResources().getColor(R.color.white));
		adapter = new CoachRateAdapter(this, rows);
		AnimationAdapter swingAdapter = new BottomFlipAnimationAdapter(adapter);
		// The animation adapter is given the list view before it becomes the list's adapter.
		swingAdapter.setAbsListView(listView);
		listView.setAdapter(swingAdapter);
	}

	protected void loadData() {
		// Runs for every load, pull-up and retry included, so each request starts with the helper
		// over contentLayout.
		if (!helper.isShowing()) // show helper if helper is hidden
			helper.show(this, contentLayout);

		ThroughRateTask stmt = new ThroughRateTask(SchoolQueryCoachThroughtRateActivity.this);
		stmt.executeSerially();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_edit_start_tv:
			// Both the start and the end picker span 2015–2017. The pick listener is
			// registered statically after showing.
			WheelDatePicker picker = WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2017);
			picker.show(getSupportFragmentManager(), null);
			WheelDatePicker.setDatePickListener(new StartDatePickedListener(SchoolQueryCoachThroughtRateActivity.this));
			break;
		case R.id.search_edit_end_tv:
			WheelDatePicker picker1 = WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2017);
			picker1.show(getSupportFragmentManager(), null);
			WheelDatePicker.setDatePickListener(new EndDatePickedListener(SchoolQueryCoachThroughtRateActivity.this));
			break;
		default:
			break;
		}
	}
}
