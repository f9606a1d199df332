/*
 * Shows a paged, pull-to-refresh list of vehicles and opens a per-vehicle detail screen when a row
 * is tapped. The base class calls the init hooks in turn: initData sets the layout, initViews
 * finds the views, initListeners wires them, and initParams builds the adapter chain and starts
 * the first load. Every fetch goes through loadCars, which runs a new CarsLoadTask bound to this
 * activity. pageIndex and pageMode are state shared with that task: start, search, retry and
 * pull-down set both to 1, while pull-up sets only pageMode to 2. showResult is the completion
 * path; it schedules a CarsRefreshRunnable and updates the helper's state view.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.SchoolCarAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.OnRetryListener;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolCarsManagerActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnRetryListener, OnRefreshListener {
	
	private String keyword = "";//关键字
	private EditText searchEdit;
	private FrameLayout loadingContainer;
	private ListView listView;
	
	private TextView searchButton;
	
	PullToRefreshListView refreshList;
	
	SchoolCarAdapter carAdapter;
	/**
	 * Reset to 1 on start, search, retry and pull-down. onPullUpToRefresh leaves it unchanged.
	 */
	int pageIndex = 1;
	/**
	 * 1 marks a fresh first-page load and 2 marks a pull-up load of further rows; showResult
	 * branches on this value.
	 */
	int pageMode;
	/**
	 * Backing list shared with carAdapter; onItemClick also reads rows from it by list position.
	 */
	List<HashMap<String, String>> carList = new ArrayList<HashMap<String, String>>();
	
	private boolean firstLoad = true;
	
	/**
	 * Set only by the search button from the edit text, and reset to empty when the box is empty.
	 */
	String searchKeyword = "";
	
	


	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_school_cars_manager_layout);
	}

	@Override
	protected void initViews() {
		loadingContainer = (FrameLayout) findViewById(R.id.school_carmanager_fl);
		
		refreshList = (PullToRefreshListView) findViewById(R.id.plv_dlg_school_carmanager_pulltofresh);
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchButton = (TextView) findViewById(R.id.search_tv);
		searchEdit.setHint(getResources().getString(R.string.search_car_info));
		
		listView = refreshList.getRefreshableView();
		
		listView.setBackgroundColor(getResources().getColor(R.color.transparent));
		
	}

	@Override
	protected void initListeners() {
		refreshList.setOnRefreshListener(this);
		
		helper.setOnRetryListener(this);
		
		searchButton.setOnClickListener(this);
		
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		
		setTitleBackgroundColor(getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
		// params is inherited from the base class and is pointed at the school login preferences
		// here.
		params = new PrefsHelper(SchoolCarsManagerActivity.this, PrefsHelper.SCHOOL_LOGIN_INFO);
		
		carAdapter = new SchoolCarAdapter(SchoolCarsManagerActivity.this, carList);
		
		// Rows animate in through this wrapper, so the wrapper, not carAdapter, is the ListView's
		// adapter, and it is given the ListView it animates within.
		AnimationAdapter bottomAdapter = new BottomFlipAnimationAdapter(carAdapter);
		bottomAdapter.setAbsListView(listView);
		
		listView.setAdapter(bottomAdapter);
		
		// Puts the loading state over loadingContainer before the first fetch, unless it is
		// already shown.
		if (!helper.isShowing()) {
			helper.show(SchoolCarsManagerActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadCars();
	}

	private void loadCars() {
		new CarsLoadTask(SchoolCarsManagerActivity.this).executeSerially();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		switch (v.getId()) {
			case R.id.search_tv:
				if (!helper.isShowing()) {
					helper.show(SchoolCarsManagerActivity.this, loadingContainer);
				}
				
				
				// Only the second character is changed, and only when it is a letter: "ab123"
				// becomes "aB123", "a1" stays "a1", and a single "a" stays "a".
				if (!"".equals(searchEdit.getText().toString())) {
					if (searchEdit.getText().toString().length() > 1) {
						// upper-case the second character of the search text
						if (Character.isLetter(searchEdit.getText().toString().charAt(1))) {
							String first = searchEdit.getText().toString().substring(0, 1);
							String sec = searchEdit.getText().toString().substring(1, 2).toUpperCase();

							// substring(2, length) is empty for two-character text, so "ab" yields
							// "aB".
							String third = searchEdit.getText().toString().substring(2, searchEdit.getText().toString().length());
							searchKeyword = first + sec + third;
						} else {
							searchKeyword = searchEdit.getText().toString();
						}
					} else {
						searchKeyword = searchEdit.getText().toString();
					}
					
				} else {
					searchKeyword = "";
				}
				
				// A new search always restarts from the first page in fresh-load mode.
				pageIndex = 1;
				pageMode = 1;
				loadCars();
				break;
	
			default:
				break;
		}
	}
	
	@Override
	public void onRetry() {
		if (!helper.isShowing()) {
			helper.show(SchoolCarsManagerActivity.this, loadingContainer);
		}
		
		pageIndex = 1;
		pageMode = 1;
		loadCars();
	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		pageIndex = 1;
		pageMode = 1;
		loadCars();
	}
	
	final void showResult() {
		// A no-argument Handler binds to the calling thread's Looper, so showResult has to run on
		// a thread that has one; the refresh runnable runs 100 ms later.
		Handler hd = new Handler();
		hd.postDelayed(new CarsRefreshRunnable(SchoolCarsManagerActivity.this), 100);
		
		// The state view changes only while the helper is showing; otherwise only the delayed
		// runnable has an effect.
		if (helper.isShowing()) {
			// Mode 1 clears carList and shows the empty state. Mode 2 shows the empty state when
			// carList has no rows and hides the helper otherwise, then in both cases hands carList
			// to appendItems.
			if (pageMode == 1) {
				carList.clear();
				helper.showEmpty();
			} else {
				if (carList.size() == 0) {
					helper.showEmpty();
				} else {
					helper.hide();
				}
				
				carAdapter.appendItems(carList);
			}
		}
	}
	
	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		pageMode = 2;
		loadCars();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(SchoolCarsManagerActivity.this, SchoolCarsManagerDetailActivity.class);
		// The detail screen uses this fixed text as its title, read back through the titleName
		// extra.
		intent.putExtra("titleName", "车辆分配学员成绩");
		// the list's first row is the header
		intent.putExtra("CARNUM", carList.get(position - 1).get("CARNUM"));
		startActivity(intent);
		// Android applies overridePendingTransition only when it is called right after
		// startActivity, so it has to stay after that call.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
