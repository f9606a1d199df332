/*
 * Shows trainees in a pull-to-refresh list, loaded page by page through TraineeListLoadTask.
 * initParams sets up the adapter, points params at the coach login preferences and starts the
 * first load at once, then brings up the status overlay in statusContainer. Pull-down and retry
 * restart from page 1 with loadType 1. Pull-up requests the next page with loadType 2 and leaves
 * pageIndex unchanged.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.TraineeAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.CJsonStuInfo;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CoachTraineeListActivity extends BaseActivity implements OnRetryListener, OnRefreshListener {
	
	PullToRefreshListView refreshList;
	private ListView listView;
	TraineeAdapter traineeAdapter;
	/**
	 * loadType is 1 for a first-page load and 2 for a following page; finishLoading branches on
	 * it.
	 */
	int pageIndex = 1, loadType;
	List<CJsonStuInfo> traineeList = new ArrayList<CJsonStuInfo>();
	private FrameLayout statusContainer;
	
	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_trainee_reserve_layout);
	}

	@Override
	protected void initViews() {
		refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_trainee_reserve_pulltofresh);
		statusContainer = (FrameLayout) findViewById(R.id.coach_traineelist_fl);
		listView = refreshList.getRefreshableView();
		// The inner list is made transparent so the layout's background shows through it.
		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
	}
	
	@Override
	protected void initListeners() {
		refreshList.setOnRefreshListener(this);
		helper.setOnRetryListener(this);
	}
	
	private void loadFirstPage() {
		pageIndex = 1;
		loadType = 1;
		new TraineeListLoadTask(this).executeSerially(new String[0]);
	}

	/**
	 * Every call ends the refresh animation 100 ms later, but the list and empty state are changed
	 * only while the overlay is showing. For loadType 1 the list is cleared and the empty state
	 * shown. For loadType 2 the empty state appears only if the list is empty; otherwise the
	 * overlay is hidden.
	 */
	final void finishLoading() {
		new Handler().postDelayed(new TraineeListRefreshRunnable(this), 100);
		if (!helper.isShowing()) {
			return;
		}
		if (loadType == 1) {
			traineeList.clear();
			helper.showEmpty();
		} else {
			if (traineeList.size() == 0) {
				helper.showEmpty();
				traineeAdapter.appendTrainees(traineeList);
			} else {
				helper.hide();
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		loadFirstPage();
	}

	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		loadType = 2;
		new TraineeListLoadTask(this).executeSerially(new String[0]);
	}
	

	/**
	 * Unlike the statistics screen's retry, this shows the overlay without first checking whether
	 * it is already up.
	 */
	@Override
	public void onRetry() {
		helper.show(this, statusContainer);
		loadFirstPage();
	}
	
	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.coach_top_title));
		
		setTitleText(getIntent().getStringExtra("titleName"));
		traineeAdapter = new TraineeAdapter(this, traineeList);
		BottomFlipAnimationAdapter bottomFilpAnimationAdapter = new BottomFlipAnimationAdapter(traineeAdapter);
		bottomFilpAnimationAdapter.setAbsListView(listView);
		listView.setAdapter(bottomFilpAnimationAdapter);
		params = new PrefsHelper(this, PrefsHelper.COACH_LOGIN_INFO);
		loadFirstPage();
		// The overlay is shown after the first load has been started, and only if it is not
		// already showing.
		if (!helper.isShowing()) {
			helper.show(this, statusContainer);
		}
	}
}
