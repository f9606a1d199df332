/*
 * Lists the driving schools of one county, filters them by keyword, and opens the application
 * screen for the tapped school. initParams reuses the app-wide AppConfig.driverSchools cache when
 * its first entry belongs to the requested county. Otherwise it shows a loading dialog and starts
 * a DriverSchoolLoader thread. The keyword and suggestion history are static, so a return visit
 * restores the last search. filterSchools sets filteredSchools and the adapter together, and
 * onItemClick indexes into filteredSchools.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.adapter.DriverSchoolAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.model.DriverSchool;

import java.util.ArrayList;
import java.util.List;

public class TraineeSchoolActivity extends BaseActivity implements
		View.OnClickListener, View.OnFocusChangeListener,
		AdapterView.OnItemClickListener {

	ListView schoolListView;
	TextView infoView;

	String countyId;
	List<DriverSchool> allSchools = null;

	private ImageView searchButton, clearButton;
	AutoCompleteTextView searchText;
	List<DriverSchool> filteredSchools = null;

	/**
	 * Static, so the search box and filtered list can be restored by initParams in a later
	 * instance.
	 */
	private static String searchKeyword = null;
	static String[] searchHistory = null;

	DriverSchoolAdapter schoolAdapter;
		
	ArrayAdapter<String> suggestAdapter;

	Handler handler = new SchoolListHandler(this);

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_schoollist_layout);
	}

	/**
	 * Collects the schools whose short name contains the keyword, a case-sensitive substring match
	 * via indexOf. A null keyword, or one matching nothing, shows every school. For example, a
	 * keyword matching none of ten schools yields all ten, and filteredSchools then is the same
	 * list object as allSchools.
	 */
	public void filterSchools(String searchString) {
		this.filteredSchools = new ArrayList<DriverSchool>();
		if (searchString != null) {
			for (DriverSchool item : allSchools) {
				if (item.getDsShortName().indexOf(searchString) >= 0) {
					filteredSchools.add(item);
				}
			}
		}
		
		if (filteredSchools.size() == 0) {
			this.filteredSchools = allSchools;
		}
		
		// A fresh adapter over filteredSchools keeps list positions aligned with the lookups in
		// onItemClick.
		schoolAdapter = new DriverSchoolAdapter(this, filteredSchools);
		schoolListView.setAdapter(schoolAdapter);
	}

	@Override
	protected void initViews() {
		schoolListView = (ListView) findViewById(R.id.train_list);
		infoView = (TextView) findViewById(R.id.texts);
		searchButton = (ImageView) findViewById(R.id.searchButton);
		searchText = (AutoCompleteTextView) findViewById(R.id.SearchText);
		clearButton = (ImageView) findViewById(R.id.go_to_hot_image_view);
	}

	@Override
	protected void initListeners() {
		searchText.setOnFocusChangeListener(this);
		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		schoolListView.setOnItemClickListener(this);
	}

	@Override
	protected void initParams() {
		allSchools = new ArrayList<DriverSchool>();
		countyId = this.getIntent().getStringExtra("countyId");
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(
				R.color.trainee_top_title));
		setTitleText(this.getIntent().getStringExtra("titleName"));
		// Only the first entry's county is compared, so the cache is treated as belonging to a
		// single county as a whole.
		if (AppConfig.driverSchools.size() > 0
				&& AppConfig.driverSchools.get(0).getCountyId().equals(countyId)) {
			allSchools = AppConfig.driverSchools;
			filterSchools(searchKeyword);
			if (searchKeyword != null) {
				searchText.setText(searchKeyword);
				clearButton.setVisibility(View.VISIBLE);
			}
			// searchHistory feeds the dropdown suggestions; the suggestion adapter is set up only
			// on this cached path.
			suggestAdapter = new ArrayAdapter<String>(this,
	                android.R.layout.simple_dropdown_item_1line, searchHistory);
			searchText.setAdapter(suggestAdapter);
		} else {
			if (this.getLoadingDialog() != null) {
				getLoadingDialog().show("正在加载数据, 请稍后…");
			}
			this.loadSchools();
		}
	}

	public void loadSchools() {
		DriverSchoolLoader cft = new DriverSchoolLoader(this);
		cft.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.searchButton:
			searchText.setSelection(0);
			// Written to the static field so the keyword carries over to the next visit.
			this.searchKeyword = searchText.getText().toString();
			filterSchools(searchKeyword);
			break;
		case R.id.go_to_hot_image_view:
			// Clears just the text box; the list stays filtered until the next search.
			searchText.setText(null);
			break;
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus does not hide the clear icon again.
		if (hasFocus) {
			clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The short name and the inner number, converted to a string, are what
		// TraineeApplyActivity receives.
		Intent intent = new Intent(this, TraineeApplyActivity.class);
		intent.putExtra("dsShortName", filteredSchools.get(position)
				.getDsShortName());
		intent.putExtra("innerNum", filteredSchools.get(position).getInnerNum()
				.toString());
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
