/*
 * Runs the trainee home screen: a poster pager with dots at the top and a paged grid menu below,
 * which showMenu rebuilds for one menu set at a time. initViews finds the views that initListeners
 * and initParams then use, so it must run before them. initParams builds the adapters and shows
 * the home set (currentMenu 1). Menu picks arrive in onSelected and switch to the exam or subject
 * sets, and back key or title back returns to the home set before leaving. toggleTimer either
 * starts a server check through serverHandler or stops TimeService and offers a data sync.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.service.TimeService;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.widget.MyViewPager;

import java.util.ArrayList;

public class TraineeMainHomeActivity extends
        com.pelteno.dtmos.base.BaseActivity implements View.OnClickListener,
        com.pelteno.dtmos.callbacks.ResultCallback {
    private TextView prePageView;
    private TextView nextPageView;
    private HomePagerAdapter posterAdapter;
    public static TextView timeTextView;
    /**
     * Number of menu pages in the current set, set by showMenu; onClick treats pageCount - 1 as
     * the last page index.
     */
    private int pageCount = 0;
    int timerPosition = 0;

    /** 底层数据来源 **/
    static final int[] POSTER_IDS = new int[]{R.drawable.imgposter01};

    private com.pelteno.dtmos.adapter.FragmentListPagerAdapter fragmentAdapter;
    private com.pelteno.dtmos.adapter.GridMenuAdapter gridAdapter;

    public static int pageIndex = 0;

    private MyViewPager menuPager;

    /** 记录当前的菜单项 */
    private int currentMenu = 1;
    /**
     * titles and icons refer to the MenuItems arrays of the set now shown rather than to copies,
     * so onSelected's edits of the trainee arrays show up through them.
     */
    private String[] titles;
    private int[] icons;
    /**
     * Set to this in initParams and passed to each TraineeMenuFragment as its callback.
     */
    com.pelteno.dtmos.callbacks.ResultCallback menuListener;
    private ArrayList<Fragment> fragments;
    Intent timeServiceIntent;
    com.pelteno.dtmos.db.TrainRecordDao dataManager;

    /**
     * Passed to checkPhoneUse in toggleTimer; because it is bound to the main looper, its messages
     * are handled on the UI thread.
     */
    private Handler serverHandler = new MainHomeHandler(this, Looper.getMainLooper());

    Handler timerHandler = new UploadResultHandler(this, Looper.getMainLooper());

    /**
     * Toggles timed practice. When the time service is not running, this only starts connecting to
     * the server and returns; nothing is started here. When it is running, the service is stopped,
     * AppConfig.examMode is cleared, the clock is hidden and a sync prompt is shown. position is
     * kept in timerPosition for later use.
     */
    public void toggleTimer(int position) {
        this.timerPosition = position;
        if (!AppUtils.isTimeServiceRunning(this)) {
            // 未在计时: 网络可用时连接服务器
            if (AppUtils.isNetworkConnected(this)) {
                if (getLoadingDialog() != null) {
                    getLoadingDialog().show("正在连接服务器,请稍等.....");
                }
                checkPhoneUse(serverHandler);
            } else {
                showNetworkError(this);
            }
            return;
        } else {
            // timeServiceIntent is only created in initParams, so it is null-checked before
            // stopService.
            if (AppUtils.isTimeServiceRunning(this) && timeServiceIntent != null) {
                stopService(timeServiceIntent);
            }
            // With examMode cleared, onSelected case 3 takes its non-exam branch again.
            AppConfig.examMode = false;
            if (timeTextView != null) {
                timeTextView.setVisibility(View.GONE);
            }
            showSyncDialog();
        }

    }

    @Override
    protected void initData(Bundle arg0) {
        setContentView(R.layout.activity_traineemain_layout);
    }

    @Override
    public void onSelected(int menuId) {

        // 2 shows the exam subjects and 5 shows subject one and four; 3 depends on
        // AppConfig.examMode; any other id changes nothing.
        switch (menuId) {
            case 2:
                currentMenu = 2;

                showMenu(com.pelteno.dtmos.menu.MenuItems.examSubjectNames, com.pelteno.dtmos.menu.MenuItems.examMenuIcons, currentMenu);

                break;
            case 3:
                // In exam mode, index 1 of the home set becomes the end-practice entry and the
                // exam subjects are shown. Otherwise it becomes start-practice, currentMenu is 3
                // and the pages already shown are only redrawn.
                if (AppConfig.examMode) {
                    currentMenu = 2;

                    // This writes into the shared MenuItems trainee arrays, so the relabelled entry
                    // at index 1 stays in effect for every later showMenu of the home set.
                    com.pelteno.dtmos.menu.MenuItems.traineeMenuTitles[1] = "结束练习";
                    com.pelteno.dtmos.menu.MenuItems.traineeMenuIcons[1] = R.drawable.trainee_endexcercises;

                    showMenu(com.pelteno.dtmos.menu.MenuItems.examSubjectNames, com.pelteno.dtmos.menu.MenuItems.examMenuIcons,
                            currentMenu);

                } else {
                    currentMenu = 3;
                    com.pelteno.dtmos.menu.MenuItems.traineeMenuTitles[1] = "开始练习";
                    com.pelteno.dtmos.menu.MenuItems.traineeMenuIcons[1] = R.drawable.trainee_beginexcercises;
                }
                // gridAdapter is the last one built in showMenu, so only the final page's adapter
                // is notified here.
                gridAdapter.notifyDataSetChanged();
                fragmentAdapter.notifyDataSetChanged();
                break;
            case 5:
                currentMenu = 5;

                showMenu(com.pelteno.dtmos.menu.MenuItems.subjectOneAndFour, com.pelteno.dtmos.menu.MenuItems.examSubjectIcons, currentMenu);
                break;
            default:
                break;
        }
    }

    private void initServiceIntent() {
        timeServiceIntent = new Intent(this, TimeService.class);
    }

    @Override
    protected void initViews() {
        prePageView = (TextView) findViewById(R.id.trainee_pre_page_iv);
        nextPageView = (TextView) findViewById(R.id.trainee_next_page_iv);
        // viewPager and dotsRoot are not declared in this class; they are inherited fields.
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        dotsRoot = (LinearLayout) findViewById(R.id.main_point);
        // timeTextView is static, so it always holds the view of the instance that most recently
        // ran initViews.
        timeTextView = (TextView) findViewById(R.id.common_title_time);
        menuPager = (MyViewPager) findViewById(R.id.vPager);
    }

    @Override
    protected void initListeners() {
        prePageView.setOnClickListener(this);
        nextPageView.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));

        menuPager.setOnPageChangeListener(new PagePositionListener(this));

    }

    @Override
    protected void initParams() {
        initTitleBar();
        setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
        setTitleText(getIntent().getStringExtra("titleName"));
        dataManager = new com.pelteno.dtmos.db.TrainRecordDao(this);
        initServiceIntent();
        initDots(POSTER_IDS);
        menuListener = this;
        posterAdapter = new HomePagerAdapter(this, pageViews);
        viewPager.setAdapter(posterAdapter);

        // fragments must exist before FragmentListPagerAdapter is built, because the adapter and
        // showMenu share this list, which showMenu clears and refills.
        fragments = new ArrayList<>();
        fragmentAdapter = new com.pelteno.dtmos.adapter.FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        showMenu(com.pelteno.dtmos.menu.MenuItems.traineeMenuTitles, com.pelteno.dtmos.menu.MenuItems.traineeMenuIcons, currentMenu);

    }

    public com.pelteno.dtmos.db.TrainRecordDao getDataManager() {
        return dataManager;
    }

    /**
     * Each call starts a new thread running TrainRecordUploader.
     */
    public void startTimerThread() {
        new Thread(new TrainRecordUploader(this)).start();
    }

    @Override
    public void onClick(View arg0) {

        switch (arg0.getId()) {
            case R.id.trainee_pre_page_iv:
                // The first page shows a toast instead of moving to -1. The next button checks
                // pageCount - 1, so with 2 pages it stops at index 1.
                if (menuPager.getCurrentItem() == 0) {
                    Toast.makeText(this, "当前已是首页", Toast.LENGTH_SHORT).show();
                } else {
                    menuPager.setCurrentItem(menuPager.getCurrentItem() - 1);
                }
                break;
            case R.id.trainee_next_page_iv:
                if (menuPager.getCurrentItem() == (pageCount - 1)) {
                    Toast.makeText(this, "当前已是尾页", Toast.LENGTH_SHORT).show();
                } else {
                    menuPager.setCurrentItem(menuPager.getCurrentItem() + 1);
                }
                break;
            // From a sub-set, title back returns to the home set; only on the home set does the
            // base class handle it.
            case R.id.common_title_back:
                if (currentMenu != 1) {
                    currentMenu = 1;
                    showMenu(com.pelteno.dtmos.menu.MenuItems.traineeMenuTitles, com.pelteno.dtmos.menu.MenuItems.traineeMenuIcons, currentMenu);
                } else {
                    super.onClick(arg0);
                }
                break;

            default:
                break;
        }
        // Every ImageView click, including one that matched a case above, is treated as a poster
        // dot. Its tag must be an Integer index, or the cast or unboxing throws.
        if (arg0 instanceof ImageView) {
            int pos = (Integer) arg0.getTag();
            // 设置选中状态
            selectDot(pos, POSTER_IDS);
            // 滑动到指定图片
            selectPage(pos, POSTER_IDS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // From a sub-set, back or home redraws the home set and returns false without calling
        // super. On the home set the base handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            if (currentMenu != 1) {
                currentMenu = 1;
                showMenu(com.pelteno.dtmos.menu.MenuItems.traineeMenuTitles, com.pelteno.dtmos.menu.MenuItems.traineeMenuIcons, currentMenu);
                return false;
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * i is the menu set id and j the page index. Set 1 gets TraineeMenuFragment with the callback,
     * 2 gets MenuGridFragment and 5 gets ExtraMenuFragment; other ids add no page. Each fragment
     * takes the gridAdapter that showMenu has just built for page j.
     */
    private void addMenuFragment(int i, int j) {
        switch (i) {
            case 1:
                com.pelteno.dtmos.fragment.TraineeMenuFragment homeFragment = com.pelteno.dtmos.fragment.TraineeMenuFragment.newInstance(
                        j, gridAdapter, menuListener);
                fragments.add(homeFragment);
                break;
            case 2:
                com.pelteno.dtmos.fragment.MenuGridFragment subFragment = com.pelteno.dtmos.fragment.MenuGridFragment.newInstance(j, gridAdapter);
                fragments.add(subFragment);
                break;
            case 5:
                ExtraMenuFragment extraFragment = ExtraMenuFragment.newInstance(j, gridAdapter);
                fragments.add(extraFragment);
                break;

            default:
                break;

        }

    }

    /**
     * Rebuilds the menu pager for one menu set. pageCount is a ceiling division: with 10 titles
     * and a page size of 8 it is (10 + 7) / 8 = 2 pages. A null title array keeps the previous
     * pageCount. gridAdapter is only created inside the loop, so at least one page is needed
     * before the final notifyDataSetChanged.
     */
    private void showMenu(String content[], int resId[], int count) {
        titles = null;
        icons = null;
        titles = content;
        icons = resId;
        // Clearing first keeps exactly one fragment per page of the new set.
        fragments.clear();
        if (titles != null) {
            pageCount = (titles.length + com.pelteno.dtmos.menu.MenuItems.pageSize - 1) / com.pelteno.dtmos.menu.MenuItems.pageSize;
        }
        for (int i = 0; i < pageCount; i++) {
            gridAdapter = new com.pelteno.dtmos.adapter.GridMenuAdapter(this, titles, icons, i);
            addMenuFragment(count, i);
        }
        // The pager is given the adapter again after each rebuild so it binds to the refilled
        // list.
        menuPager.setAdapter(fragmentAdapter);
        menuPager.setOffscreenPageLimit(1);
        gridAdapter.notifyDataSetChanged();
        fragmentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The clock is shown only while TimeService runs, so it matches the service state each
        // time the screen returns.
        if (AppUtils.isTimeServiceRunning(this)) {
            if (timeTextView != null) {
                timeTextView.setVisibility(View.VISIBLE);
            }
        } else {
            if (timeTextView != null) {
                timeTextView.setVisibility(View.GONE);
            }
        }
    }

    private void showSyncDialog() {
        // Both buttons get this activity: Sync goes to SyncClickListener and Cancel to
        // DismissDialogListener.
        new AlertDialog.Builder(this).setTitle("提示框")
                .setMessage("计时练习结束,是否同步数据！")
                .setPositiveButton("同步", new SyncClickListener(this))
                .setNegativeButton("取消", new DismissDialogListener(this)).show();

    }

}
