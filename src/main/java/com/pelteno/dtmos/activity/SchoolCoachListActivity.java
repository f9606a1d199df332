/*
 * Lists the school's coaches in a paged, pull-to-refresh list; tapping a row opens the coach
 * detail screen keyed by that coach's identify number. Every fetch goes through loadCoaches, which
 * runs a new SchoolCoachListLoader bound to this activity. Start, retry and pull-down reset
 * pageIndex and pageMode to 1, while pull-up sets only pageMode to 2. showResult schedules a
 * SchoolCoachListRefreshRunnable and updates the helper's loading or empty view.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.CoachInfoAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.CJsonCoachInfo;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SchoolCoachListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRetryListener, OnRefreshListener {

	private FrameLayout loadingContainer;
	private ListView listView;
	
	PullToRefreshListView refreshList;
	
	CoachInfoAdapter coachAdapter;
	int pageIndex = 1;
	/**
	 * 1 marks a fresh first-page load and 2 marks a pull-up load; showResult branches on it.
	 */
	int pageMode;
	/**
	 * Backing list shared with coachAdapter; onItemClick reads coach rows from it by position.
	 */
	List<CJsonCoachInfo> coachList = new ArrayList<CJsonCoachInfo>();
	
	private boolean firstLoad = true;
	

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_school_congress_list_layout);
	}

	@Override
	protected void initViews() {
		loadingContainer = (FrameLayout) findViewById(R.id.school_congress_fl);
		
		refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_school_congress_pulltofresh);
		listView = refreshList.getRefreshableView();
		
		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
		
		// The item listener is set here in initViews, not in initListeners.
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initListeners() {
		refreshList.setOnRefreshListener(this);
		
		helper.setOnRetryListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		
		setTitleBackgroundColor(getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
		params = new PrefsHelper(SchoolCoachListActivity.this, PrefsHelper.SCHOOL_LOGIN_INFO);
		
		coachAdapter = new CoachInfoAdapter(SchoolCoachListActivity.this, coachList);
		
		// The animating wrapper, not coachAdapter, becomes the ListView's adapter.
		AnimationAdapter bottomAdapter = new BottomFlipAnimationAdapter(coachAdapter);
		bottomAdapter.setAbsListView(listView);
		
		listView.setAdapter(bottomAdapter);
		
		if (!helper.isShowing()) {
			helper.show(SchoolCoachListActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadCoaches();
	}

	protected void loadCoaches() {
		new SchoolCoachListLoader(SchoolCoachListActivity.this).executeSerially();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		// There are no cases of its own; every click is left to the base class's onClick.
		switch (v.getId()) {
	
			default:
				break;
		}
	}
	
	@Override
	public void onRetry() {
		if (!helper.isShowing()) {
			helper.show(SchoolCoachListActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadCoaches();
	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		pageIndex = 1;
		pageMode = 1;
		loadCoaches();
	}
	
	final void showResult() {
		Handler hd = new Handler();
		// The Handler binds to the calling thread's Looper; the refresh runnable runs 100 ms
		// later.
		hd.postDelayed(new SchoolCoachListRefreshRunnable(SchoolCoachListActivity.this), 100);
		
		if (helper.isShowing()) {
			// Mode 1 clears coachList and shows the empty state. In mode 2, an empty coachList
			// shows the empty state and is passed to appendCoaches, while a non-empty one only
			// hides the helper.
			if (pageMode == 1) {
				coachList.clear();
				helper.showEmpty();
			} else {
				if (coachList.size() == 0) {
					helper.showEmpty();
					coachAdapter.appendCoaches(coachList);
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
		loadCoaches();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(SchoolCoachListActivity.this, CoachCenterDetailInfoActivity.class);
		// the list's first row is the header
		intent.putExtra("CoachIdentifyNum", coachList.get(position - 1).getCiIdentifyNum());
		// The coach detail screen takes this fixed text as its title.
		intent.putExtra("titleName", "个人中心");
		startActivity(intent);
		// The transition has to follow startActivity immediately to take effect.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
