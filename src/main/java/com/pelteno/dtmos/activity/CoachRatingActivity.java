/*
 * Shows a two-tab rating screen, by head count and by score, using a ViewPager with a cursor image
 * that slides under the tab labels. Tapping a label and swiping to a page both run the same 300 ms
 * translate animation and then select the page, so currentIndex must always match the page where
 * the cursor was last drawn. initParams sets the pager adapter and then posts RatingLayoutRunnable
 * to run after the current main-thread message.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;

public class CoachRatingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	
	private ViewPager tabPager;
	private TextView peopleNumView, pointNumView;
	
	ImageView cursorView;
	/**
	 * cursorOffset and cursorSpacing both start at 0. One cursor step is their sum, so while both
	 * are still 0 every animation has zero distance.
	 */
	int cursorOffset = 0;
	String[] tabTitles = new String[]{"按人数","按分数"};
	int cursorSpacing = 0;
	private int currentIndex = 0;
	private RatingPagerAdapter pagerAdapter;

	private void initCursor() {
		// Posting defers RatingLayoutRunnable until the current main-thread message, here the
		// activity setup, has returned.
		new Handler().post(new RatingLayoutRunnable(this));
	}

	/**
	 * The animation runs from currentIndex times one step to position times one step. With spacing
	 * 40 and offset 20, moving from page 0 to page 1 slides from 0 to 60 px. A TranslateAnimation
	 * moves only the drawing and not the view's layout position. That is why setFillAfter is
	 * needed to keep the image at the end point, and why the start is computed from currentIndex
	 * instead of read from the view.
	 */
	@Override
	public void onPageSelected(int position) {
		// 游标从当前页移动到选中页
		Animation movingAnim = new TranslateAnimation(currentIndex * (cursorSpacing + cursorOffset), position * (cursorSpacing + cursorOffset), 0, 0);
		// Set only after the start point has been taken, so the next move starts from this page.
		currentIndex = position;
		movingAnim.setDuration(300);
		movingAnim.setFillAfter(true);
		cursorView.startAnimation(movingAnim);
		tabPager.setCurrentItem(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coachrating_layout);
	}
	
	@Override
	protected void initViews() {
		cursorView = (ImageView) findViewById(R.id.cursor_iv);
		peopleNumView = (TextView) findViewById(R.id.with_people_num);
		pointNumView = (TextView) findViewById(R.id.with_point_num);
		tabPager = (ViewPager) findViewById(R.id.vp_show_coachRatingInfo);
	}
	
	@Override
	protected void initListeners() {
		pointNumView.setOnClickListener(this);
		peopleNumView.setOnClickListener(this);
		tabPager.setOnPageChangeListener(this);
	}
	
	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.coach_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		pagerAdapter = new RatingPagerAdapter(this, getSupportFragmentManager());
		tabPager.setAdapter(pagerAdapter);
		
		initCursor();
	}
	
	/**
	 * Each label repeats the page-change animation toward a fixed target: 0 for the head-count tab
	 * and 1 for the score tab. It then selects that page.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.with_people_num:
			Animation movingAnim = new TranslateAnimation(currentIndex * (cursorSpacing + cursorOffset), 0 * (cursorSpacing + cursorOffset), 0, 0);
			currentIndex = 0;
			movingAnim.setDuration(300);
			movingAnim.setFillAfter(true);
			cursorView.startAnimation(movingAnim);
			tabPager.setCurrentItem(0);
			break;
		case R.id.with_point_num:
			Animation movingAnim1 = new TranslateAnimation(currentIndex * (cursorSpacing + cursorOffset), 1 * (cursorSpacing + cursorOffset), 0, 0);
			currentIndex = 1;
			movingAnim1.setDuration(300);
			movingAnim1.setFillAfter(true);
			cursorView.startAnimation(movingAnim1);
			tabPager.setCurrentItem(1);
			break;
		}
	}
}
