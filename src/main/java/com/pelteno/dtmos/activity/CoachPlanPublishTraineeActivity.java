/*
 * Shows the trainees for a published plan in a two-page pager, with tab 0 for not yet agreed and
 * tab 1 for agreed. A cursor image slides under the selected tab. Swipes go through onPageSelected
 * and tab clicks animate inline; both slide from currentTab times the step to the target and then
 * store the target. The step fields stay 0 until something else sets them, and
 * MeasureLayoutRunnable is posted with this activity after the adapter is set. submitPublish is
 * the public entry for starting ConfirmReserveTask behind a loading message.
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

public class CoachPlanPublishTraineeActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * 搜索学员
	 */
	private TextView searchEditText;
	/**
	 * 学员已同意的tab
	 */
	private TextView agreeTab;
	/**
	 * 学员未同意的tab
	 */
	private TextView disagreeTab;
	/**
	 * 学员页面
	 */
	private ViewPager tabPager;
	/**
	 * 学员页面的适配器
	 */
	CoachPlanPagerAdapter pagerAdapter;
	/**
	 * 标识当前tab的指针
	 */
	ImageView cursorImage;
	/**
	 * Part of the cursor step; together with cursorPadding it gives the distance between tab
	 * positions.
	 */
	int cursorOffset = 0;
	/**
	 * 标签文字
	 */
	String[] statusLabels = { "未同意", "已同意" };
	/**
	 * 内边距宽度
	 */
	int cursorPadding = 0;
	/**
	 * 当前选中的索引，初始0
	 */
	private int currentTab = 0;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coach_plan_published_layout);
	}

	/**
	 * 初始化tabs
	 */
	private void initTabs() {
		// 在消息队列中初始化指针
		new Handler().post(new MeasureLayoutRunnable(this));

	}
	//处理publish数据
	public void submitPublish(String planId,String reason, String accept) {
		// The loading message is shown before the task starts; the arguments reach the task in the
		// order planId, reason, accept.
		showLoading("正在提交, 请稍后");
		new ConfirmReserveTask(this).execute(planId,reason,accept);
	}
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The step per tab is cursorOffset + cursorPadding: 150 + 30 = 180 slides the cursor from 0
		// to 180 px when moving from tab 0 to 1.
		int one = cursorOffset + cursorPadding;
		Animation animation = new TranslateAnimation(one * currentTab, one
				* position, 0, 0);
		currentTab = position;
		animation.setDuration(300);
		animation.setFillAfter(true);
		cursorImage.startAnimation(animation);
		tabPager.setCurrentItem(position);
	}

	@Override
	protected void initViews() {
		cursorImage = (ImageView) findViewById(R.id.cursor_iv);
		agreeTab = (TextView) findViewById(R.id.coach_reserve_agree);
		disagreeTab = (TextView) findViewById(R.id.coach_reserve_disagree);
		searchLayout = (LinearLayout) findViewById(R.id.search_ll);
		searchEditText = (TextView) findViewById(R.id.search_edit_tv);
		tabPager = (ViewPager) findViewById(R.id.vp_show_coach_ReserveInfo);
		// With two pages, a limit of 1 keeps both pages alive while either is shown.
		tabPager.setOffscreenPageLimit(1);
	}

	@Override
	protected void initListeners() {
		agreeTab.setOnClickListener(this);
		disagreeTab.setOnClickListener(this);
		tabPager.setOnPageChangeListener(this);
	}
	private LinearLayout searchLayout;
	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(
				R.color.coach_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
		pagerAdapter = new CoachPlanPagerAdapter(this, getSupportFragmentManager());
		tabPager.setAdapter(pagerAdapter);
		initTabs();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.coach_reserve_disagree:
			int one = cursorOffset + cursorPadding;
			// From tab 1 with a step of 180, this slides the cursor from 180 to 0.
			Animation animation2 = new TranslateAnimation(one * currentTab,
					one * 0, 0, 0);
			currentTab = 0;
			animation2.setDuration(300);
			animation2.setFillAfter(true);
			cursorImage.startAnimation(animation2);
			// A page change here also calls onPageSelected, which computes both ends as 0 because
			// currentTab is already 0.
			tabPager.setCurrentItem(0);
			break;
		case R.id.coach_reserve_agree:
			int oneee = cursorOffset + cursorPadding;
			Animation animation3 = new TranslateAnimation(oneee * currentTab,
					oneee * 1, 0, 0);
			currentTab = 1;
			animation3.setDuration(300);
			animation3.setFillAfter(true);
			cursorImage.startAnimation(animation3);
			tabPager.setCurrentItem(1);
			break;
		default:
			break;
		}

	}
}
