/*
 * Lets the user pick a start date, an end date and a subject, then shows paged statistics records
 * in a pull-to-refresh list, with pass and fail totals above it. Every load goes through loadData,
 * which starts a new StatisticsLoadTask. Pull-down, retry and each resume after the first reset
 * pageIndex to 1 and set loadType 1. Pull-up sets loadType 2 and leaves pageIndex unchanged.
 * finishLoading schedules the end of the refresh animation and, while the base-class status
 * overlay is up, chooses between the empty state and the list.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.CoachStatisticsAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MessageDialog;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;
import com.pelteno.dtmos.widget.wv.WheelDatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CoachStatisticaFormActivity extends BaseActivity implements View.OnClickListener, OnRetryListener, OnRefreshListener {

	PullToRefreshListView refreshList;
	private ListView listView;
	TextView startDateView, endDateView;
	TextView unpassNumView, passNumView, passRateView;
	FrameLayout statusContainer;
	TextView subjectView;

	CoachStatisticsAdapter resultAdapter;

	String subjectName = "";

	/**
	 * pageIndex is the page to request and starts at 1. loadType is 1 for a fresh first page and 2
	 * for a following page; finishLoading branches on it.
	 */
	int pageIndex = 1, loadType;
	/**
	 * This same list object is handed to CoachStatisticsAdapter in initParams. finishLoading
	 * clears it and then notifies that adapter.
	 */
	List<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coach_statistalform_layout);
	}
	
	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		pageIndex = 1;
		loadType = 1;
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		loadType = 2;
		loadData();
	}

	/**
	 * The overlay is shown only if it is hidden, so a retry while it is up does not show it a
	 * second time. The load then restarts from page 1.
	 */
	@Override
	public void onRetry() {
		if (!helper.isShowing()) {
			helper.show(this, statusContainer);
		}
		pageIndex = 1;
		loadType = 1;
		loadData();
	}
	
	@Override
	protected void initViews() {
		startDateView = (TextView) findViewById(R.id.search_edit_start_tv);
		endDateView = (TextView) findViewById(R.id.search_edit_end_tv);
		subjectView = (TextView) findViewById(R.id.search_edit_subject_tv);

		unpassNumView = (TextView) findViewById(R.id.coachUnpassNum_tv);
		passNumView = (TextView) findViewById(R.id.coachPassNum_tv);
		passRateView = (TextView) findViewById(R.id.coachPassRate_tv);

		statusContainer = (FrameLayout) findViewById(R.id.coach_statistalform_fl);
		refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_coach_statistalform_pulltofresh);
	}

	@Override
	protected void initListeners() {
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		subjectView.setOnClickListener(this);
		helper.setOnRetryListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.coach_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		// The pull-to-refresh widget wraps a plain ListView, and the adapter is attached to that
		// inner view.
		listView = refreshList.getRefreshableView();
		refreshList.setOnRefreshListener(this);
		params = new PrefsHelper(this, PrefsHelper.COACH_LOGIN_INFO);
		resultAdapter = new CoachStatisticsAdapter(this, dataList);
		// The statistics adapter is wrapped in BottomFlipAnimationAdapter, which is given the list
		// view and installed as the list's adapter. resultAdapter remains the handle used for data
		// changes.
		BottomFlipAnimationAdapter bottomFilpAnimationAdapter = new BottomFlipAnimationAdapter(resultAdapter);
		bottomFilpAnimationAdapter.setAbsListView(listView);
		listView.setAdapter(bottomFilpAnimationAdapter);
	}

	final void loadData() {
		new StatisticsLoadTask(this).executeSerially(new Void[0]);
	}

	final void finishLoading() {
		// The refresh end is posted 100 ms later on every call, even when the early return below
		// is taken.
		new Handler().postDelayed(new CoachStatisticsRefreshRunnable(this), 100);
		if (!helper.isShowing()) {
			return;
		}
		// Reached only while the status overlay is showing. A first-page load clears the list and
		// the totals and shows the empty state; a further load with no records shows it only when
		// the list is empty.
		if (loadType == 1) {
			dataList.clear();
			resultAdapter.notifyDataSetChanged();
			unpassNumView.setText("");
			passNumView.setText("");
			passRateView.setText("");
			helper.showEmpty();
		} else {
			if (dataList.size() == 0) {
				helper.showEmpty();
				resultAdapter.appendRecords(dataList);
			} else {
				helper.hide();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_edit_start_tv:
			// Both pickers take the same flags. The start picker offers years 2015 to 2017 and the
			// end picker 2015 to 2016.
			WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2017).show(getSupportFragmentManager(), null);
			// The listener is set through a static method, so the field tapped last decides which
			// listener receives the pick.
			WheelDatePicker.setDatePickListener(new StartDatePickerListener(this));
			break;
		case R.id.search_edit_end_tv:
			WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2016).show(getSupportFragmentManager(), null);
			WheelDatePicker.setDatePickListener(new EndDatePickerListener(this));
			break;
		case R.id.search_edit_subject_tv:
			// The subject dialog opens only when both date fields hold text. Otherwise a message
			// asks for the start and end dates first.
			if ("".equals(startDateView.getText().toString()) || "".equals(endDateView.getText().toString())) {
				MessageDialog msgDlg = new MessageDialog(this, "请先选择开始和结束日期", null);
				msgDlg.show();
			} else {
				showSubjectDialog();
			}
			break;
		default:
			break;
		}
	}

	private void showSubjectDialog() {
		final String[] subjects = {"科目二","科目三"};
		// No item is preselected (-1). TypeSelectListener gets the subjects array so it can map
		// the chosen index to a name. The cancel button has no handler and only closes the dialog.
		new AlertDialog.Builder(this).setTitle("请选择科目").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(subjects, -1, new TypeSelectListener(this, subjects)).setNegativeButton("取消", null).show();
	}

	/**
	 * True until the first onResume, so no load happens when the screen opens. Every later resume,
	 * such as returning from another screen, reloads page 1.
	 */
	private boolean skipNextResume = true;
	@Override
	public void onResume() {
		super.onResume();
		if (!skipNextResume) {
			pageIndex = 1;
			loadType = 1;
			loadData();
		} else {
			skipNextResume = false;
		}
	}
}
