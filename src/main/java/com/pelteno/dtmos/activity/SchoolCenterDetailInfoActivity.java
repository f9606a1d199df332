/*
 * Shows a school's profile in a list header above a paged, pull-to-refresh list of suggestion
 * entries. initParams fills the header from the school login preferences, attaches the adapter and
 * calls loadSuggestInfo. That method resets paging to page 1 in mode 1 and runs a
 * SchoolCenterSuggestLoader. Pull-down repeats the same reset, while pull-up sets mode 2 and runs
 * a loader without touching pageIndex. Unlike the other list screens, this one has no loading
 * overlay and no retry handler.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.SuggestionAdapter2;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.model.CJsonSuggestInfo;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class SchoolCenterDetailInfoActivity extends BaseActivity implements OnRefreshListener {
	
	int pageIndex = 1;
	/**
	 * 1 marks a fresh first-page load and 2 marks a pull-up load.
	 */
	int pageMode;
	
	PullToRefreshListView refreshList;
	private TextView nameView, trainAreaView, addressView, totalView, phoneView;
	private ListView listView;
	private View headerView;
	/**
	 * Footer inflated from the shared empty layout; it is added to the list hidden.
	 */
	View emptyView;
	
	SuggestionAdapter2 suggestAdapter;
	
	List<CJsonSuggestInfo> suggestList = new ArrayList<CJsonSuggestInfo>();
	
	/**
	 * Used for the first load and for pull-down, so both always start again from page 1.
	 */
	private void loadSuggestInfo() {
		pageIndex = 1;
		pageMode = 1;
		new SchoolCenterSuggestLoader(SchoolCenterDetailInfoActivity.this).executeSerially();
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coach_center_detail_layout);
	}
	
	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		loadSuggestInfo();
	}
	
	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		pageMode = 2;
		// Runs a loader in mode 2 without resetting pageIndex, so the page number is whatever the
		// loader last left there.
		new SchoolCenterSuggestLoader(SchoolCenterDetailInfoActivity.this).executeSerially();
	}

	@Override
	protected void initViews() {
		refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_coach_center_detail_pulltofresh);
		listView = refreshList.getRefreshableView();
		
		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
		
		// Inflated with no parent, so the layout root's own layout params take effect only once
		// the list adds the view.
		headerView = LayoutInflater.from(SchoolCenterDetailInfoActivity.this).inflate(R.layout.activity_school_center_detail_head_item, null);
		emptyView = LayoutInflater.from(SchoolCenterDetailInfoActivity.this).inflate(R.layout.activity_common_empty_view, null);
		
		totalView = (TextView) headerView.findViewById(R.id.school_totalnumber_tv);
		nameView = (TextView) headerView.findViewById(R.id.school_name);
		trainAreaView = (TextView) headerView.findViewById(R.id.school_trainArea_tv);
		addressView = (TextView) headerView.findViewById(R.id.school_address);
		phoneView = (TextView) headerView.findViewById(R.id.school_phonenumber_tv);
	}

	@Override
	protected void initListeners() {
		refreshList.setOnRefreshListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
		// Header and footer are added before setAdapter; older Android versions reject
		// addHeaderView after an adapter has been set.
		listView.addHeaderView(headerView);
		listView.addFooterView(emptyView);
		// GONE removes the footer from layout as well as hiding it.
		emptyView.setVisibility(View.GONE);
		emptyView.setPadding(0, -emptyView.getHeight(), 0, 0);
		
		suggestAdapter = new SuggestionAdapter2(SchoolCenterDetailInfoActivity.this, suggestList);
		
		AnimationAdapter bottomAdapter = new BottomFlipAnimationAdapter(suggestAdapter);
		bottomAdapter.setAbsListView(listView);
		
		listView.setAdapter(bottomAdapter);
		
		params = new PrefsHelper(SchoolCenterDetailInfoActivity.this, PrefsHelper.SCHOOL_LOGIN_INFO);
		
		// Each header field falls back to empty text when its key is missing from the preferences.
		nameView.setText(params.getString("ciJxmc", ""));
		totalView.setText(params.getString("ciJgzrs", ""));
		addressView.setText(params.getString("ciJxdz", ""));
		trainAreaView.setText(params.getString("ciXlczmj", ""));
		phoneView.setText(params.getString("ciDh", ""));
		
		// The first fetch starts only after the header is filled and the adapter is attached.
		loadSuggestInfo();
	}
}
