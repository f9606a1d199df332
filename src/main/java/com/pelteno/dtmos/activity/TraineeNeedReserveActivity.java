/*
 * Lets a trainee pick a date on a calendar header and browse the plans for it in a pull-to-refresh
 * list, then open a plan's detail screen. The first load, calendar taps, pull-down and pull-up
 * each start LoadPlanInfoTask with no arguments, after setting selectedDate, pageIndex and
 * loadMode. The month buttons show one at a time, so the calendar moves only between the current
 * month and the one before.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.miaxis.dtmos.R;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.pelteno.dtmos.model.JsonPlanInfo;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.calendarcard.CalendarCard;
import com.pelteno.dtmos.widget.calendarcard.CalendarCell;
import com.pelteno.dtmos.widget.calendarcard.CalendarCellClickListener;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TraineeNeedReserveActivity extends
		com.pelteno.dtmos.base.BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, CalendarCellClickListener, OnRefreshListener {

	PullToRefreshListView refreshListView;
	private ListView listView;

	private CalendarCard calendarCard;
	private View headerView;
	private ImageView preMonthView;
	private ImageView nextMonthView;
	com.pelteno.dtmos.adapter.PlanListAdapter planAdapter;
	/**
	 * Shared with planAdapter; onItemClick reads it at list position minus 2.
	 */
	List<JsonPlanInfo> planList = new ArrayList<JsonPlanInfo>();
	/**
	 * LoadPlanInfoTask is started with no arguments, so the paging state lives in these fields.
	 * loadMode 1 is set whenever pageIndex is reset to 1. It is set to 2 for the first load and
	 * for pull-up, where pageIndex is left as is.
	 */
	int pageIndex = 1;
	int loadMode;
	/**
	 * Filled from calendarCard.getCurTime on the first load, then in yyyy-MM-dd form from a tapped
	 * cell.
	 */
	String selectedDate = "";
	/**
	 * Months away from now shown on the calendar; the buttons keep it at 0 or -1.
	 */
	private int monthOffset = 0;

	@Override
	protected void initData(Bundle arg0) {
		setContentView(R.layout.activity_trainee_reserve_layout);
	}

	@Override
	protected void initViews() {
		refreshListView = (PullToRefreshListView) this
				.findViewById(R.id.plv_dlg_trainee_reserve_pulltofresh);
		listView = refreshListView.getRefreshableView();
		refreshListView.setOnRefreshListener(this);
		// The header is inflated without a parent and added to the list in initParams.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.activity_reserve_headview_layout, null);
		calendarCard = (CalendarCard) headerView.findViewById(R.id.show_calendarcard_appoint);
		preMonthView = (ImageView) headerView.findViewById(R.id.btn_show_calendar_card_pre);
		nextMonthView = (ImageView) headerView.findViewById(R.id.btn_show_calendar_card_next);
	}

	@Override
	protected void initListeners() {
		calendarCard.setOnCellItemClick(this);
		preMonthView.setOnClickListener(this);
		nextMonthView.setOnClickListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText(this.getIntent().getStringExtra("titleName"));
		// The screen starts on the current month, so only the previous-month button is shown.
		preMonthView.setVisibility(View.VISIBLE);
		nextMonthView.setVisibility(View.GONE);
		planAdapter = new com.pelteno.dtmos.adapter.PlanListAdapter(this, planList);
		params = new PrefsHelper(this, PrefsHelper.LOGIN_INFO);
		loadMode = 2;
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		AnimationAdapter animationAdapter = new com.pelteno.dtmos.adapter.BottomFlipAnimationAdapter(planAdapter);
		animationAdapter.setAbsListView(listView);
		listView.setAdapter(animationAdapter);
		// A date that is already chosen is kept; only an empty one takes the calendar's current
		// time.
		if ("".equals(selectedDate)) {
			selectedDate = calendarCard.getCurTime();
		}
		if (getLoadingDialog() != null) {
			getLoadingDialog().show("正在获取预约列表, 请稍后…");
		}
		new LoadPlanInfoTask(this).execute();
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);
		// cal starts from now on every click and is shifted by the whole monthOffset, so pre from
		// 0 shows month -1 and next then returns to 0.
		Calendar cal = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.btn_show_calendar_card_pre:
			monthOffset = monthOffset - 1;
			cal.add(Calendar.MONTH, monthOffset);
			preMonthView.setVisibility(View.GONE);
			nextMonthView.setVisibility(View.VISIBLE);
			// The new month is set and then the card is redrawn with refresh.
			calendarCard.setDateDisplay(cal);
			calendarCard.refresh();
			break;
		case R.id.btn_show_calendar_card_next:
			monthOffset = monthOffset + 1;
			cal.add(Calendar.MONTH, monthOffset);
			preMonthView.setVisibility(View.VISIBLE);
			nextMonthView.setVisibility(View.GONE);
			calendarCard.setDateDisplay(cal);
			calendarCard.refresh();
			break;
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		// 列表前有两个头部视图; a tap on the calendar header is no plan and opens nothing.
		if (position < 2) {
			return;
		}
		Intent i = new Intent(this, TraineeCoachReserveDetailActivity.class);
		// For example, position 5 opens planList item 3. Every extra below reads from that same
		// item.
		i.putExtra("Content", planList.get(position - 2).getContent());
		i.putExtra("Title", planList.get(position - 2).getTitle());
		i.putExtra("CrDate", planList.get(position - 2).getCrDate());
		i.putExtra("id", planList.get(position - 2).getId());
		i.putExtra("TaskTime", planList.get(position - 2).getTaskTime());
		i.putExtra("Num", planList.get(position - 2).getNum());
		i.putExtra("Tel", planList.get(position - 2).getTel());
		i.putExtra("UserName", planList.get(position - 2).getUserName());
		i.putExtra("Use", planList.get(position - 2).getUser());
		i.putExtra("TimeId", planList.get(position - 2).getTimeId());
		// The detail screen's title is fixed here, not taken from this screen's extra.
		i.putExtra("titleName", "我要预约");
		startActivity(i);
	}

	@Override
	public void onCellClick(View v, CalendarCell wd) {
		// The tapped cell's date is formatted as a four-digit year, two-digit month and two-digit
		// day joined by dashes.
		selectedDate = String.format("%s", new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault()).format(wd.getDate().getTime()));
		reloadPlans();
	}

	private void reloadPlans() {
		// The new date is passed to markDate on the card before the list reloads from page 1.
		calendarCard.markDate(selectedDate);
		pageIndex = 1;
		loadMode = 1;
		if (getLoadingDialog() != null) {
			getLoadingDialog().show("正在获取预约列表, 请稍后…");
		}
		new LoadPlanInfoTask(this).execute();
	}

	@Override
	public void onPullDownToRefresh(PullRefreshBase refreshView) {
		// Same paging reset as reloadPlans, but without markDate or the loading dialog.
		pageIndex = 1;
		loadMode = 1;
		new LoadPlanInfoTask(this).execute();
	}

	@Override
	public void onPullUpToRefresh(PullRefreshBase refreshView) {
		// pageIndex is not changed here, so the task runs with the current value.
		loadMode = 2;
		new LoadPlanInfoTask(this).execute();
	}
}
