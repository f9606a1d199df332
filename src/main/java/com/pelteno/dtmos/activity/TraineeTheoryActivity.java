/*
 * Shows the theory menu as pages of icon grids in a swipeable pager. The names and icons come from
 * MenuItems, split into pages of MenuItems.pageSize entries. Each page is a MenuGridFragment
 * holding a GridMenuAdapter for that page index.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.adapter.FragmentListPagerAdapter;
import com.pelteno.dtmos.adapter.GridMenuAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.fragment.MenuGridFragment;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.widget.MyViewPager;

import java.util.ArrayList;

public class TraineeTheoryActivity extends BaseActivity {

    /** Fragment列表 */
    private ArrayList<Fragment> fragments;
    private FragmentListPagerAdapter fragmentAdapter;
    private MyViewPager pager;

    private GridMenuAdapter pageAdapter;

    private int pageCount = 0;

    /** 标题时间 */
    public static TextView titleTime;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_theory_layout);
    }

    @Override
    protected void initViews() {
        pager = (MyViewPager) findViewById(R.id.vPager);
        titleTime = (TextView) findViewById(R.id.common_title_time);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initParams() {
        initTitleBar();
        setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
        setTitleText(getIntent().getStringExtra("titleName"));

        fragments = new ArrayList<>();
        fragmentAdapter = new FragmentListPagerAdapter(this.getSupportFragmentManager(), fragments);

        fragments.clear();

        if (MenuItems.examSubjectNames != null) {
            // Ceiling division: 10 names with a page size of 8 give (10 + 7) / 8 = 2 pages. A null
            // name array leaves pageCount at 0.
            pageCount = (MenuItems.examSubjectNames.length + MenuItems.pageSize - 1) / MenuItems.pageSize;
        }

        for (int i=0; i<pageCount; i++) {
            pageAdapter = new GridMenuAdapter(this, MenuItems.examSubjectNames, MenuItems.examMenuIcons, i);
            MenuGridFragment homePageFragment = MenuGridFragment.newInstance(i, pageAdapter);
            fragments.add(homePageFragment);
        }

        pager.setAdapter(fragmentAdapter);
        // Sets the pager's off-screen limit to the page count, so every page fragment stays alive
        // while swiping.
        pager.setOffscreenPageLimit(pageCount);

        pageAdapter.notifyDataSetChanged();
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same rule as the exam screen: the static title time label is visible only while the time
        // service runs.
        if (AppUtils.isTimeServiceRunning(this)) {
            if (titleTime != null) {
                titleTime.setVisibility(View.VISIBLE);
            }
        } else {
            if (titleTime != null) {
                titleTime.setVisibility(View.GONE);
            }
        }
    }
}
