/*
 * Shows enrollment rows in a paged, pull-to-refresh list under start and end date fields that each
 * open a wheel date picker. initParams only sets up the list and starts no fetch. Loads come from
 * pull-down, retry and every onResume after the first; each resets pageIndex and pageMode to 1 and
 * runs a new SchoolEnrollStudentsLoader, while pull-up sets only pageMode to 2. A date pick is
 * delivered to SchoolEnrollStartDateListener or SchoolEnrollEndDateListener, and showResult
 * schedules a SchoolEnrollFormRefreshRunnable and updates the helper's state view.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.EnrollFormAdapter;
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

public class SchoolEnrollFormActivity extends BaseActivity implements OnRetryListener, OnRefreshListener {
	
	TextView startDateView, endDateView;
	FrameLayout loadingContainer;
	PullToRefreshListView refreshList;
	private ListView listView;
	
	EnrollFormAdapter enrollAdapter;
	
	int pageIndex = 1;
	/**
	 * 1 marks a fresh first-page load and 2 marks a pull-up load; showResult branches on it.
	 */
	int pageMode;
	
	/**
	 * True until the first onResume, which clears it without loading.
	 */
	private boolean firstResume = true;
	
	List<HashMap<String, String>> enrollList = new ArrayList<HashMap<String, String>>();
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_schoolenrollform_layout);
	}

	@Override
	protected void initViews() {
		startDateView = (TextView) findViewById(R.id.search_edit_start_tv);
		endDateView = (TextView) findViewById(R.id.search_edit_end_tv);
		loadingContainer = (FrameLayout) findViewById(R.id.school_enrollform_fl);
		refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_school_enrollform_pulltofresh);
	}

	@Override
	protected void initListeners() {
		// This class does not itself declare View.OnClickListener, so passing this here relies on
		// BaseActivity being one; onClick below extends it through super.onClick.
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		helper.setOnRetryListener(SchoolEnrollFormActivity.this);
		
		refreshList.setOnRefreshListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));

		// The ListView is fetched here in initParams rather than in initViews, so it is only
		// available once initParams has run.
		listView = refreshList.getRefreshableView();
		
		// Uses a white background, where the other list screens use a transparent one.
		listView.setBackgroundColor(getResources().getColor(R.color.white));
		
		params = new PrefsHelper(SchoolEnrollFormActivity.this, PrefsHelper.SCHOOL_LOGIN_INFO);
		
		enrollAdapter = new EnrollFormAdapter(SchoolEnrollFormActivity.this, enrollList);
		
		AnimationAdapter bottomAdapter = new BottomFlipAnimationAdapter(enrollAdapter);
		bottomAdapter.setAbsListView(listView);
		
		listView.setAdapter(bottomAdapter);
	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		// Unlike the other screens, pull-down here also brings up the loading state before
		// fetching.
		if (!helper.isShowing()) {
			helper.show(SchoolEnrollFormActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadEnrolls();
	}

	protected void loadEnrolls() {
		new SchoolEnrollStudentsLoader(SchoolEnrollFormActivity.this).executeSerially();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch(v.getId()) {
		case R.id.search_edit_start_tv:
			WheelDatePicker wdp = WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2017);
			wdp.show(getSupportFragmentManager(), null);
			// The pick listener is registered through a static setter on WheelDatePicker after the
			// dialog is shown, not on the wdp instance.
			WheelDatePicker.setDatePickListener(new SchoolEnrollStartDateListener(SchoolEnrollFormActivity.this));
			break;
				
		case R.id.search_edit_end_tv:
			WheelDatePicker wdp1 = WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2017);
			wdp1.show(getSupportFragmentManager(), null);
			
			// Same picker setup as the start date field; only the registered listener differs.
			WheelDatePicker.setDatePickListener(new SchoolEnrollEndDateListener(SchoolEnrollFormActivity.this));
			break;
		}
	}
	
	@Override
	public void onRetry() {
		if (!helper.isShowing()) {
			helper.show(SchoolEnrollFormActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadEnrolls();
	}
	
	final void showResult() {
		Handler hd = new Handler();
		// The Handler binds to the calling thread's Looper; the refresh runnable runs 100 ms
		// later.
		hd.postDelayed(new SchoolEnrollFormRefreshRunnable(SchoolEnrollFormActivity.this), 100);
		
		if (helper.isShowing()) {
			// Mode 1 clears enrollList and shows the empty state. In mode 2, an empty enrollList
			// is first passed to addItems and then the empty state is shown, while a non-empty one
			// only hides the helper.
			if (pageMode == 1) {
				enrollList.clear();
				helper.showEmpty();
			} else {
				if (enrollList.size() == 0) {
					enrollAdapter.addItems(enrollList);
					helper.showEmpty();
				} else {
					helper.hide();
				}
			}
		}
	}

	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		// pageIndex is left unchanged here, unlike in the other load paths.
		pageMode = 2;
		loadEnrolls();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// reload on every resume except the first one
		if (!firstResume) {
			if (!helper.isShowing()) {
				helper.show(SchoolEnrollFormActivity.this, loadingContainer);
			}
			
			// A resume always reloads from the first page in fresh-load mode.
			pageIndex = 1;
			pageMode = 1;
			loadEnrolls();
		} else {
			// The first pass only enables later reloads, and initParams starts no fetch either.
			// The list therefore stays unloaded until a pull, a retry or a later resume.
			firstResume = false;
		}
	}

}
