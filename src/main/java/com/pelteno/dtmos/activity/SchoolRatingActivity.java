/*
 * Shows school ratings in two tabs with a cursor image under the tab labels. Clicking a label or
 * swiping the pager slides the cursor by (cursorPadding + cursorWidth) times the tab index and
 * selects that page. initParams attaches SchoolRatingPagerAdapter, then posts RatingLayoutMeasurer
 * to run later on the main thread.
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

public class SchoolRatingActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	ImageView cursorView;
	/**
	 * cursorPadding and cursorWidth start at 0; while both are 0 the cursor moves by 0 pixels.
	 */
	int cursorPadding = 0;
	String[] tabTitles = new String[] { "按人数", "按分数"};
	private TextView withPeopleView;
	private TextView withPointView;
	int cursorWidth = 0;
	/**
	 * Index of the tab the cursor currently sits under, used as the start of the next slide.
	 */
	private int currentTab = 0;
	private ViewPager ratingPager;
	private SchoolRatingPagerAdapter pagerAdapter;

	private void initCursorAfterLayout() {
		// Posted rather than run directly, so RatingLayoutMeasurer runs after initParams returns.
		new Handler().post(new RatingLayoutMeasurer(this));
	}

	@Override
	public void onPageSelected(int position) {
		int distance = cursorPadding + cursorWidth;
		// With padding 20 and width 100, distance is 120, so moving from tab 0 to tab 1 slides
		// from x 0 to x 120; currentTab is updated only afterwards, since the start uses the old
		// index.
		Animation animation = new TranslateAnimation(distance * currentTab, distance * position, 0, 0);
		currentTab = position;
		animation.setDuration(300);
		// Fill-after keeps the cursor drawn at the end offset after the animation finishes.
		animation.setFillAfter(true);
		cursorView.startAnimation(animation);
		ratingPager.setCurrentItem(position);

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_schoolrating_layout);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	protected void initViews() {
		cursorView = (ImageView) findViewById(R.id.cursor_iv);
		withPeopleView = (TextView) findViewById(R.id.with_people_num);
		withPointView = (TextView) findViewById(R.id.with_point_num);
		ratingPager = (ViewPager) findViewById(R.id.vp_show_schoolRatingInfo);
	}

	@Override
	protected void initListeners() {
		withPointView.setOnClickListener(this);
		withPeopleView.setOnClickListener(this);
		ratingPager.setOnPageChangeListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.coach_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));

		this.pagerAdapter = new SchoolRatingPagerAdapter(this, getSupportFragmentManager());
		ratingPager.setAdapter(this.pagerAdapter);
		initCursorAfterLayout();

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.with_people_num:
			int distance = cursorPadding + cursorWidth;
			// Slides back to x 0, the first tab's offset.
			Animation animation = new TranslateAnimation(distance * currentTab, distance * 0, 0, 0);
			currentTab = 0;
			animation.setDuration(300);
			animation.setFillAfter(true);
			cursorView.startAnimation(animation);
			ratingPager.setCurrentItem(0);
			break;
		case R.id.with_point_num:	
			int distance2 = cursorPadding + cursorWidth;
			Animation animation2 = new TranslateAnimation(distance2 * currentTab, distance2 * 1, 0, 0);
			currentTab = 1;
			animation2.setDuration(300);
			animation2.setFillAfter(true);
			cursorView.startAnimation(animation2);
			ratingPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

}
