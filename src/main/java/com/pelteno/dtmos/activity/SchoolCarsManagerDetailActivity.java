/*
 * Lists trainee score entries for one vehicle in a paged, pull-to-refresh list; it is opened with
 * the titleName and CARNUM extras. Every fetch goes through loadScores, which runs a new
 * CarStudentsLoadTask bound to this activity. Start, retry and pull-down reset pageIndex and
 * pageMode to 1, while pull-up sets only pageMode to 2. showResult schedules a
 * CarsDetailRefreshRunnable and updates the helper's loading or empty view according to pageMode.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.TraineeScoreAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.model.CJsonStuScore;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SchoolCarsManagerDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRetryListener, OnRefreshListener {
	
	private String carNum = "";
	private FrameLayout loadingContainer;
	private ListView listView;
	
	PullToRefreshListView refreshList;
	
	TraineeScoreAdapter scoreAdapter;
	int pageIndex = 1;
	/**
	 * 1 marks a fresh first-page load and 2 marks a pull-up load; showResult branches on it.
	 */
	int pageMode;
	/**
	 * Backing list shared with scoreAdapter.
	 */
	List<CJsonStuScore> scoreList = new ArrayList<CJsonStuScore>();
	
	private boolean firstLoad = true;
	
	private String cachedTitle = "";

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_school_car_manager_detail_layout);
	}

	@Override
	protected void initViews() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		loadingContainer = (FrameLayout) findViewById(R.id.school_carmanager_detail_fl);
		
		refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_school_carmanager_detail_pulltofresh);
		
		listView = refreshList.getRefreshableView();
		
		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
		
	}

	@Override
	protected void initListeners() {
		refreshList.setOnRefreshListener(this);
		
		helper.setOnRetryListener(this);
		
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		
		setTitleBackgroundColor(getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
		scoreAdapter = new TraineeScoreAdapter(SchoolCarsManagerDetailActivity.this, scoreList);
		
		AnimationAdapter bottomAdapter = new BottomFlipAnimationAdapter(scoreAdapter);
		// The animating wrapper is given the ListView and becomes its adapter in place of
		// scoreAdapter.
		bottomAdapter.setAbsListView(listView);
		
		listView.setAdapter(bottomAdapter);
		
		if (!helper.isShowing()) {
			helper.show(SchoolCarsManagerDetailActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		// The first fetch runs only when the intent carries CARNUM. Without it the loading state
		// shown above stays in place until a retry or a pull starts a load.
		if (getIntent().getStringExtra("CARNUM") != null) {
			loadScores();
		}
	}

	private void loadScores() {
		new CarStudentsLoadTask(SchoolCarsManagerDetailActivity.this).executeSerially();
	}
	
	@Override
	public void onRetry() {
		if (!helper.isShowing()) {
			helper.show(SchoolCarsManagerDetailActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadScores();
	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		pageIndex = 1;
		pageMode = 1;
		loadScores();
	}
	
	final void showResult() {
		Handler hd = new Handler();
		// The Handler binds to the calling thread's Looper, so this has to run on a thread that
		// has one; the refresh runnable runs 100 ms later.
		hd.postDelayed(new CarsDetailRefreshRunnable(SchoolCarsManagerDetailActivity.this), 100);
		
		if (helper.isShowing()) {
			// Mode 1 clears scoreList and shows the empty state. Mode 2 shows the empty state when
			// scoreList is empty and hides the helper otherwise, then passes scoreList to
			// appendScores.
			if (pageMode == 1) {
				scoreList.clear();
				helper.showEmpty();
			} else {
				if (scoreList.size() == 0) {
					helper.showEmpty();
				} else {
					helper.hide();
				}
				
				scoreAdapter.appendScores(scoreList);
			}
		}
	}
	
	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		// pageIndex is left as it is, unlike the other load paths.
		pageMode = 2;
		loadScores();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}

}
