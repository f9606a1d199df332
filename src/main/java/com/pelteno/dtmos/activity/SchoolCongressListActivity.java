/*
 * Shows a paged, pull-to-refresh list of suggestion entries with a loading overlay and a retry
 * path. Every fetch goes through loadSuggests, which runs a new SchoolCongressListLoader bound to
 * this activity. Start, retry and pull-down reset pageIndex and pageMode to 1, while pull-up sets
 * only pageMode to 2. showResult schedules a SchoolCongressListRefreshRunnable and updates the
 * helper according to the mode and the size of suggestList.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.SuggestionAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.CJsonSuggestInfo;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SchoolCongressListActivity extends BaseActivity implements View.OnClickListener, OnRetryListener, OnRefreshListener {

	private FrameLayout loadingContainer;
	private ListView listView;
	
	PullToRefreshListView refreshList;
	
	SuggestionAdapter suggestAdapter;
	int pageIndex = 1;
	/**
	 * 1 marks a fresh first-page load and 2 marks a pull-up load; showResult branches on it.
	 */
	int pageMode;
	/**
	 * Backing list shared with suggestAdapter.
	 */
	List<CJsonSuggestInfo> suggestList = new ArrayList<CJsonSuggestInfo>();
	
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
		
		params = new PrefsHelper(SchoolCongressListActivity.this, PrefsHelper.SCHOOL_LOGIN_INFO);
		
		suggestAdapter = new SuggestionAdapter(SchoolCongressListActivity.this, suggestList);
		
		// The animating wrapper, not suggestAdapter, becomes the ListView's adapter.
		AnimationAdapter bottomAdapter = new BottomFlipAnimationAdapter(suggestAdapter);
		bottomAdapter.setAbsListView(listView);
		
		listView.setAdapter(bottomAdapter);
		
		// Shows the loading state before the first fetch, unless it is already showing.
		if (!helper.isShowing()) {
			helper.show(SchoolCongressListActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadSuggests();
	}

	protected void loadSuggests() {
		new SchoolCongressListLoader(SchoolCongressListActivity.this).executeSerially();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		// There are no cases of its own; every click is handled by the base class.
		switch (v.getId()) {
	
			default:
				break;
		}
	}
	
	@Override
	public void onRetry() {
		if (!helper.isShowing()) {
			helper.show(SchoolCongressListActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadSuggests();
	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		pageIndex = 1;
		pageMode = 1;
		loadSuggests();
	}
	
	final void showResult() {
		Handler hd = new Handler();
		// The Handler binds to the calling thread's Looper; the refresh runnable runs 100 ms
		// later.
		hd.postDelayed(new SchoolCongressListRefreshRunnable(SchoolCongressListActivity.this), 100);
		
		if (helper.isShowing()) {
			// Mode 1 clears suggestList and shows the empty state. In mode 2, an empty suggestList
			// shows the empty state and goes to addSuggestions, while a non-empty one only hides
			// the helper.
			if (pageMode == 1) {
				suggestList.clear();
				helper.showEmpty();
			} else {
				if (suggestList.size() == 0) {
					helper.showEmpty();
					suggestAdapter.addSuggestions(suggestList);
				} else {
					helper.hide();
				}
			}
		}
	}
	
	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		// Keeps the current pageIndex, unlike the other load paths.
		pageMode = 2;
		loadSuggests();
	}
}
