package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter;
import com.pelteno.dtmos.adapter.FinancialAdapter;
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

/**
 * Screen listing financial rows for a chosen date range and cost type. Rows are loaded page by
 * page by FinancialStatementTask.
 */
public class SchoolFinancialSheetActivity extends BaseActivity implements View.OnClickListener, OnRetryListener,
		OnRefreshListener {
	TextView startDateView;
	TextView endDateView;
	FrameLayout contentLayout;
	TextView costTypeView;
	PullToRefreshListView pullListView;
	private ListView listView;
	String costType = "";
	FinancialAdapter adapter;

	int pageNo = 1;

	// 1 = pull down (reload from the first page), 2 = pull up (next page)
	int refreshMode;

	/**
	 * This same list is handed to FinancialAdapter in initParams, so clearing or filling it
	 * changes what the adapter shows.
	 */
	List<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();

	private boolean firstLoad = true;

	/**
	 * Picking an item sets the label and the costType field and reloads from page 1
	 * (FinancialSheetChoiceListener).
	 */
	private void showCostTypeDialog() {
		final String[] costType = { "报名费登记", "退学费登记" };
		// -1 means no item is preselected. Choosing one closes the dialog at once.
		new AlertDialog.Builder(this).setTitle("请选择消费类型").setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(costType, -1, new FinancialSheetChoiceListener(this, costType))
				.setNegativeButton("取消", null).show();
	}

	/**
	 * Schedules FinancialSheetReloader 100 ms later, then adjusts the helper overlay
	 * immediately. It only acts while the helper is visible. Mode 1 empties rows and keeps the
	 * helper shown. Otherwise the helper stays shown while there are no rows and is hidden once
	 * rows exist.
	 */
	final void loadPageIfIdle() {
		new Handler().postDelayed(new FinancialSheetReloader(this), 100);
		if (helper.isShowing()) {
			if (this.refreshMode == 1) {
				rows.clear();
				helper.showEmpty();
			} else {
				if (rows.size() == 0) {
					adapter.addItems(rows);
					helper.showEmpty();
				} else {
					helper.hide();
				}
			}
		}

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_finanical_sheet_layout);

	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		pageNo = 1; // reset pageNo
		refreshMode = 1;
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		// Pull-up leaves pageNo unchanged, so the request uses whatever page number is current.
		refreshMode = 2;
		loadData();
	}

	/**
	 * Retry re-attaches the helper if hidden, then reloads from page 1 as a full refresh.
	 */
	@Override
	public void onRetry() {
		if (!helper.isShowing()) // show helper if helper is hidden
			helper.show(this, contentLayout);
		pageNo = 1; // reset pageNo
		refreshMode = 1;
		loadData();
	}

	@Override
	protected void initViews() {
		startDateView = (TextView) findViewById(R.id.search_edit_start_tv);
		endDateView = (TextView) findViewById(R.id.search_edit_end_tv);
		costTypeView = (TextView) findViewById(R.id.search_edit_costs_type_tv);
		contentLayout = (FrameLayout) findViewById(R.id.school_financialsheet_fl);
		pullListView = (PullToRefreshListView) findViewById(R.id.plv_dlg_school_financialsheet_pulltofresh);
		listView = pullListView.getRefreshableView();
		listView.setBackgroundColor(getResources().getColor(R.color.transparent));

	}

	@Override
	protected void initListeners() {
		startDateView.setOnClickListener(this);
		endDateView.setOnClickListener(this);
		costTypeView.setOnClickListener(this);
		pullListView.setOnRefreshListener(this);
		helper.setOnRetryListener(this);

	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		params = new PrefsHelper(this, PrefsHelper.SCHOOL_LOGIN_INFO);
		adapter = new FinancialAdapter(this, rows);
		// The animation wrapper is attached to the list view before it is set as the list's
		// adapter.
		AnimationAdapter swingAdapter = new BottomFlipAnimationAdapter(adapter);
		swingAdapter.setAbsListView(listView);
		listView.setAdapter(swingAdapter);

	}

	protected void loadData() {
		FinancialStatementTask fst = new FinancialStatementTask(SchoolFinancialSheetActivity.this);
		fst.executeSerially();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.search_edit_start_tv:
			// Both the start and the end picker span 2015–2017. The listener is
			// registered through a static method after the picker is shown.
			WheelDatePicker picker = WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2017);
			picker.show(getSupportFragmentManager(), null);
			WheelDatePicker.setDatePickListener(new SchoolFinancialStartDateListener(this));
			break;
		case R.id.search_edit_end_tv:
			WheelDatePicker picker1 = WheelDatePicker.newInstance(false, false, true, true, true, 2015, 2017);
			picker1.show(getSupportFragmentManager(), null);
			WheelDatePicker.setDatePickListener(new SchoolFinancialEndDateListener(this));
			break;
		case R.id.search_edit_costs_type_tv:
			// The cost type can only be chosen once both date labels are non-empty. Otherwise a
			// message dialog asks for the dates first.
			if (!"".equals(startDateView.getText().toString()) && !"".equals(endDateView.getText().toString())) {
				showCostTypeDialog();
			} else {
				new MessageDialog(this, "请先选择开始和结束日期", null).show();
			}
			break;
		default:
			break;
		}
	}
}
