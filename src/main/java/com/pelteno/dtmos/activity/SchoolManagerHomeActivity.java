/*
 * Shows the school manager menu as swipeable pages: setupPages splits MenuItems.schoolMenuTitles
 * into pages of MenuItems.pageSize entries, each a SchoolMenuFragment with its own
 * HomeMenuAdapter, held in a list that the FragmentListPagerAdapter shares. The previous and next
 * labels step the pager one page at a time and show a tip at either end. initParams builds the
 * pager, then starts SchoolPanelTask serially.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.FragmentListPagerAdapter;
import com.pelteno.dtmos.adapter.HomeMenuAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.fragment.SchoolMenuFragment;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.ExpandableTextView;
import com.pelteno.dtmos.widget.MyViewPager;
import com.pelteno.dtmos.widget.TipDialog;

import java.util.ArrayList;

public class SchoolManagerHomeActivity extends BaseActivity implements View.OnClickListener {

	ExpandableTextView descriptionView;
	private TextView prevPageView;
	private TextView nextPageView;
	private MyViewPager pager;
	private FragmentListPagerAdapter pagerAdapter;
	private ArrayList<android.support.v4.app.Fragment> pages;
	private int pageCount = 0;
	private String[] titles;
	/**
	 * Paired with titles; initParams fills it from MenuItems.schoolMenuIcons.
	 */
	private int[] counts;
	private HomeMenuAdapter pageAdapter;


	private void setupPages(String[] titles, int[] counts) {
		this.titles = null;
		this.counts = null;
		
		this.titles = titles;
		this.counts = counts;

		// pages is the list pagerAdapter was built with, so both must exist before this call and
		// the list is rebuilt in place.
		this.pages.clear();

		if (this.titles != null) {
			// Rounds up: 10 titles with a page size of 8 give (10 + 7) / 8 = 2 pages. With null
			// titles pageCount keeps its previous value.
			this.pageCount = (this.titles.length + MenuItems.pageSize - 1) / MenuItems.pageSize;
		}

		for (int i = 0; i < pageCount; ++i) {
			// Each adapter gets the full arrays plus its own page index i.
			this.pageAdapter = new HomeMenuAdapter(this, this.titles, this.counts, i);

			android.support.v4.app.Fragment page = SchoolMenuFragment.newInstance(i, this.pageAdapter);
			this.pages.add(page);
		}
		pager.setAdapter(this.pagerAdapter);
		// Keeps one page on each side of the current one alive.
		pager.setOffscreenPageLimit(1);

		// pageAdapter now refers to the adapter of the last page built.
		pageAdapter.notifyDataSetChanged();
		this.pagerAdapter.notifyDataSetChanged();

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_schoolmanagermain_layout);

	}

	@Override
	protected void initViews() {
		descriptionView = (ExpandableTextView) findViewById(R.id.expand_text_view);
		prevPageView = (TextView) findViewById(R.id.school_pre_page_iv);
		nextPageView = (TextView) findViewById(R.id.school_next_page_iv);
		pager = (MyViewPager) findViewById(R.id.vPager);
	}

	@Override
	protected void initListeners() {
		prevPageView.setOnClickListener(this);
		nextPageView.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.school_manager_top_title));
		setTitleText(getIntent().getStringExtra("titleName"));
		params = new PrefsHelper(this, PrefsHelper.SCHOOL_LOGIN_INFO);
		
		// ------ pager
		this.pages = new ArrayList<android.support.v4.app.Fragment>();
		this.pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), this.pages);
		setupPages(MenuItems.schoolMenuTitles,MenuItems.schoolMenuIcons);
		
		if (getLoadingDialog() != null)
			getLoadingDialog().setMessage("正在获取数据…");
		SchoolPanelTask myp = new SchoolPanelTask(SchoolManagerHomeActivity.this);
		myp.executeSerially();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.school_pre_page_iv:
			if (pager.getCurrentItem() == 0) {
				TipDialog.create(this, "当前已是首页", true).show();
			} else {
				pager.setCurrentItem(pager.getCurrentItem()-1);
			}
			break;
		case R.id.school_next_page_iv:
			// pageCount - 1 is the last page index; with 2 pages, pressing next on page 1 shows
			// the tip instead of moving.
			if (pager.getCurrentItem() == pageCount - 1) {
				TipDialog.create(this, "当前已是尾页", true).show();
			} else {
				pager.setCurrentItem(pager.getCurrentItem() + 1);
			}
			break;
		default:
			break;
		}
	}

}
