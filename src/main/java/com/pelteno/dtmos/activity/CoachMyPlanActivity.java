/*
 * Shows a coach's plans in a two-page pager, with a cursor image that slides under the selected
 * tab. Swipes reach onPageSelected, while tab clicks run the same animation inline. Both slide
 * from currentIndex times the step to the target times the step and then store the target, so
 * currentIndex has to match the cursor's position. The step fields are only read here and stay 0
 * until something else assigns them; PlanLayoutRunnable is handed this activity and posted once
 * the adapter is set. Tapping the search text opens a year-limited date wheel, and tapping the
 * search area refreshes the adapter.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.widget.wv.WheelDatePicker;

public class CoachMyPlanActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	TextView searchEditText;
	private ViewPager tabPager;
	PlanPagerAdapter tabAdapter;
	ImageView cursorImageView;
	private TextView passesTextView;
	private TextView unpassesTextView;
	private LinearLayout searchLayout;
	int cursorOffset = 0;
	String[] tabTexts = { "data1", "data2" };
	int cursorPadding = 0; //内边距值
	private int currentIndex = 0; //当前页面
	
	/**
	 * 初始化标签
	 */
	private void initTabs() {
		// 在消息队列中初始化指针
		new Handler().post(new PlanLayoutRunnable(this));

	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The step per tab is cursorOffset + cursorPadding: 100 + 20 gives 120, so going from tab 0
		// to 1 slides the cursor from 0 to 120 px. Both start at 0, and until they change the
		// cursor does not move.
		int one = cursorOffset + cursorPadding;
		Animation animation = new TranslateAnimation(one * currentIndex, one
				* position, 0, 0);
		// Stored only after the start position is computed, so the next animation starts where
		// this one ends.
		currentIndex = position;
		animation.setDuration(300);
		// Keeps the cursor at the end position once the animation finishes, instead of snapping
		// back.
		animation.setFillAfter(true);
		cursorImageView.startAnimation(animation);
		tabPager.setCurrentItem(position);
	}
	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coach_myreserve_layout);
	}

	@Override
	protected void initViews() {
		cursorImageView = (ImageView) findViewById(R.id.cursor_iv);
		passesTextView = (TextView) findViewById(R.id.coach_reserve_passes);
		unpassesTextView = (TextView) findViewById(R.id.coach_reserve_unpasses);
		searchLayout = (LinearLayout)findViewById(R.id.search_ll);
		searchEditText = (TextView) findViewById(R.id.search_edit_tv);
		tabPager = (ViewPager) findViewById(R.id.vp_show_coach_ReserveInfo);
	}

	@Override
	protected void initListeners() {
		passesTextView.setOnClickListener(this);
		unpassesTextView.setOnClickListener(this);
		tabPager.setOnPageChangeListener(this);
		searchEditText.setOnClickListener(this);
		searchLayout.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(
				R.color.coach_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));

		tabAdapter = new PlanPagerAdapter(this, getSupportFragmentManager());
		tabPager.setAdapter(tabAdapter);
		initTabs();
	}

	/**
	 * Public, so code outside the activity can read the selected page and the search text.
	 */
	public int getCurrentPageIndex() {
		return tabPager.getCurrentItem();
	}
	
	public String getSearchText() {
		
		return searchEditText.getText().toString();
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);// 合并一些需要操作的事件
		switch (v.getId()) {
		case R.id.coach_reserve_unpasses:
			int one = cursorOffset + cursorPadding;
			// From tab 1 with a step of 120, this slides the cursor from 120 to 0.
			Animation animation2 = new TranslateAnimation(one * currentIndex,
					one * 0, 0, 0);
			currentIndex = 0;
			animation2.setDuration(300);
			animation2.setFillAfter(true);
			cursorImageView.startAnimation(animation2);
			// If the page changes, the pager also calls onPageSelected, which computes both ends
			// as 0 because currentIndex is already 0.
			tabPager.setCurrentItem(0);
			break;
		case R.id.coach_reserve_passes:
			int oneee = cursorOffset + cursorPadding;
			Animation animation3 = new TranslateAnimation(oneee * currentIndex,
					oneee * 1, 0, 0);
			currentIndex = 1;
			animation3.setDuration(300);
			animation3.setFillAfter(true);
			cursorImageView.startAnimation(animation3);
			tabPager.setCurrentItem(1);
			break;
		case R.id.search_ll:
			tabAdapter.notifyDataSetChanged();
			break;
		case R.id.search_edit_tv:
			// The year range passed is 2015 to 2016; the listener is registered through a static
			// method after the dialog is shown.
			WheelDatePicker.newInstance(false, false, true, true,
					true, 2015, 2016).show(getSupportFragmentManager(), null);
			WheelDatePicker.setDatePickListener(new PlanDatePickListener(this));
			break;
		default:
			break;
		}

	}
}
