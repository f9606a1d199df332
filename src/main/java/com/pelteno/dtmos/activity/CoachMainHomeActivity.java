/*
 * Builds the coach home screen from two pagers: a poster pager filled through the inherited
 * initDots, pageViews, viewPager and dotsRoot, and a menu pager whose pages are
 * CoachHomeMenuFragment instances, one per slice of the coach menu arrays. initViews must run
 * before initParams, because initParams uses the pagers it looks up, and mFragments must exist
 * before setPageData clears it. The previous and next buttons step the menu pager one page at a
 * time, and show a tip dialog instead of moving when already at the first or last page.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.FragmentListPagerAdapter;
import com.pelteno.dtmos.adapter.MenuGridAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.fragment.CoachHomeMenuFragment;
import com.pelteno.dtmos.widget.MyViewPager;
import com.pelteno.dtmos.widget.TipDialog;

import java.util.ArrayList;

public class CoachMainHomeActivity extends BaseActivity implements View.OnClickListener {
	private TextView mPrePageView;// 向上翻页
	private TextView mNextPageView;// 向下翻页
	private MyViewPager mPager;// 翻页显示数据
	private ArrayList<Fragment> mFragments;
	private HomeViewPagerAdapter imagePagerAdapter;// 教练的海报
	private FragmentListPagerAdapter mAdapter;
	private MenuGridAdapter mMenuAdapter;
	private int pageCount = 0;
	private String[] mMenuNames;
	private int[] mMenuDrawableIds;

	/**
	 * Only this one poster id is passed to initDots.
	 */
	private static final int[] POSTER_IDS = {R.drawable.imgposter01};

	/*
	 * 初始化翻页栏目,使用参数栏目名称和相应图标
	 */
	private void setPageData(String[] menuNames, int[] menuDrawableIds) {

		if (mMenuNames != null) {
			mMenuNames = null;
		}
		if (mMenuDrawableIds != null) {
			mMenuDrawableIds = null;
		}
		mMenuNames = menuNames;
		mMenuDrawableIds = menuDrawableIds;

		mFragments.clear();
		if (mMenuNames != null) {
			// Ceiling division, so a partly filled last page still counts: with 10 names and a
			// page size of 8, (10 + 7) / 8 gives 2 pages.
			pageCount = (mMenuNames.length + MenuItems.pageSize - 1)
					/ MenuItems.pageSize;
		}
		for (int i = 0; i < pageCount; i++) {
			// Each page gets its own adapter over the full name and icon arrays, plus its page
			// index i.
			mMenuAdapter = new MenuGridAdapter(this, mMenuNames,
					mMenuDrawableIds, i);
			CoachHomeMenuFragment fragment = CoachHomeMenuFragment.newInstance(i, mMenuAdapter);
			mFragments.add(fragment);
		}
		mPager.setAdapter(mAdapter);
		mPager.setOffscreenPageLimit(1);
		// After the loop, mMenuAdapter refers only to the last page's adapter.
		mMenuAdapter.notifyDataSetChanged();
		mAdapter.notifyDataSetChanged();
	}
	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_coachmain_layout);
	}
	@Override
	protected void initViews() {
		mPrePageView = (TextView)findViewById(R.id.coach_pre_page_iv);
		mNextPageView = (TextView)findViewById(R.id.coach_next_page_iv);
		// viewPager and dotsRoot are not declared in this class, so they are inherited from
		// BaseActivity; initParams uses them for the poster pager.
		viewPager = (ViewPager) findViewById(R.id.main_viewpager);
		dotsRoot = (LinearLayout) findViewById(R.id.main_point);
		mPager = (MyViewPager) findViewById(R.id.vPager);
	}
	@Override
	protected void initListeners() {
		mPrePageView.setOnClickListener(this);
		mNextPageView.setOnClickListener(this);
	}
	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.coach_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		
		//初始化广告布局
		initDots(POSTER_IDS);
		imagePagerAdapter = new HomeViewPagerAdapter(this, pageViews);
		viewPager.setAdapter(imagePagerAdapter);
		//初始化功能翻页布局
		mFragments = new ArrayList<Fragment>();
		mAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), mFragments);
		setPageData(MenuItems.coachMenuTitles,
				MenuItems.coachMenuIcons);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.coach_pre_page_iv:
			// 如果当前页数到达首页，提示起不作用
			if (mPager.getCurrentItem() == 0) {
				TipDialog.create(this, "当前已是首页", true).show();
			} else {
				mPager.setCurrentItem(mPager.getCurrentItem() - 1);
			}
			break;
		case R.id.coach_next_page_iv:
			// 如果当前页数到达尾页，提示起不作用
			if (mPager.getCurrentItem() == pageCount - 1) {
				TipDialog.create(this, "当前已是尾页", true).show();
			} else {
				mPager.setCurrentItem(mPager.getCurrentItem() + 1);
			}
			break;
		default:
			break;
		}
	}
}
