/*
 * Home screen with an auto-advancing banner, a grid of feature tiles, a footer bar and a
 * pull-to-refresh scroll view. initParams builds the banner dots and pager adapter, creates a
 * SlideHandler on the main looper, posts its first message 1 after three seconds, then asks
 * UpdateChecker to show an update dialog. Tile clicks reach onHomeItemClick with a position code;
 * it reads the saved student, coach and school ids and opens either the feature screen or the
 * matching login screen. Page changes and dot taps both go through updateDotSelection, while the
 * back and home keys open the exit dialog.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.adapter.ViewListPagerAdapter;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.db.TrainRecordDao;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.util.UpdateChecker;
import com.pelteno.dtmos.service.TimeService;
import com.pelteno.dtmos.widget.HomeClickListener;
import com.pelteno.dtmos.widget.HomeIndexRelativeLayout;
import com.pelteno.dtmos.widget.TipDialog;
import com.pelteno.dtmos.widget.pulltorefresh.OnRefreshListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullEventListener;
import com.pelteno.dtmos.widget.pulltorefresh.PullMode;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;
import com.pelteno.dtmos.widget.pulltorefresh.PullState;
import com.pelteno.dtmos.widget.pulltorefresh.PullToRefreshScrollView;

/**
 * @ClassName: MainActivity728
 * @Package: com.pelteno.dtmos.activity
 * @Description: 应用主界面
 */

public class MainActivity728 extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, HomeClickListener, PullEventListener, OnRefreshListener {
    /**
     * Index of the currently enabled dot. It starts at 0 to match the first banner page and
     * changes only inside updateDotSelection.
     */
    private int selectedIndex = 0;

    /**
     * Each tile is registered with setOnHomeClick(this), so its clicks reach onHomeItemClick with
     * a position code and do not go through onClick.
     */
    private HomeIndexRelativeLayout
            theoryStudyItem, findCoachItem,
            trainWorldItem, findSpotItem,
            applySettleItem, oneOnOneItem,
            onlineTrainingItem, coachRatingItem, schoolRatingItem,
            schoolLoginItem, traineeLoginItem,
            coachLoginItem, schoolOnlineQueryItem, schoolSpecialOfferItem,
            schoolMobileWorkingItem, schoolSiteRentItem, traineeAppointmentItem;

    private TextView
            mainTab, nearbyTab, orderTab,
            foundTab, moreTab;

    private EditText searchEdit;


    private ViewListPagerAdapter bannerAdapter;
    private TrainRecordDao trainRecordDao;
    private PrefsHelper prefStore;
    /**
     * Two banner drawables. The array length bounds both updateDotSelection and setCurrentPage, so
     * the only valid positions are 0 and 1.
     */
    static final int[] bannerResIds =
            {R.drawable.main_banner,
                    R.drawable.main_banner1};
    /**
     * Built once in initParams and passed to showExitDialog together with trainRecordDao.
     */
    private Intent timeServiceIntent;
    /**
     * Stays null until initParams creates it, which happens just before the delayed message is
     * sent.
     */
    protected Handler handler = null;
    PullToRefreshScrollView refreshScrollView;

    /**
     * Moves the enabled state from the old dot to the new one. Example: with selectedIndex 0,
     * position 1 enables dot 1, disables dot 0 and sets selectedIndex to 1. Position 1 again
     * changes nothing, and 2 or -1 returns early.
     */
    private void updateDotSelection(int position) {
        if (position < 0 || position > bannerResIds.length - 1)
            return;
        if (selectedIndex != position) {
            // Only the new dot's entry is checked for null. When it is null, no dot changes, but
            // selectedIndex still moves to the new position.
            if (dotViews.get(position) != null) {
                dotViews.get(position).setEnabled(true);
                dotViews.get(selectedIndex).setEnabled(false);
            }
            selectedIndex = position;
        }
    }

    /**
     * Out-of-range positions are ignored. An in-range change makes the pager report the page
     * through onPageSelected, which updates the dots.
     */
    private void setCurrentPage(int position) {
        if (position < 0 || position >= bannerResIds.length)
            return;
        viewPager.setCurrentItem(position);

    }

    private void createTimeServiceIntent() {
        timeServiceIntent = new Intent(this,
                TimeService.class);
    }

    private void initHandler() {
        // Tied to the main looper, so its messages are handled on the UI thread.
        handler = new SlideHandler(this, getMainLooper());
    }

    private void completeRefreshDelayed() {
        // Schedules MainRefreshRunnable 100 ms later on the scroll view's queue. Before initViews
        // the view is null, and nothing is posted.
        if (refreshScrollView != null)
            refreshScrollView.postDelayed(new MainRefreshRunnable(this), 100L);
    }

    @Override
    public void onPageSelected(int position) {
        updateDotSelection(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main728);
    }

    @Override
    public void onPullStart(PullRefreshBase refreshView) {
        Log.d("weik", "onPullDownToRefresh");
    }

    @Override
    public void onPullEvent(PullRefreshBase refreshView, PullState state, PullMode direction) {
        // Every pull event schedules another delayed runnable, so one gesture can post several.
        completeRefreshDelayed();
    }

    @Override
    public void onPullDownToRefresh(PullRefreshBase refreshView) {
        completeRefreshDelayed();
        Log.d("weik", "onPullDownToRefresh");
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase refreshView) {
        // The home page's scroll view only refreshes by pulling down.
    }

    /**
     * Reads the three saved ids on every click, so a login finished elsewhere is seen right away.
     * Codes 1, 6 and 11 need both an AppConfig flag and a non-empty id; codes 9, 16 and 17 open
     * their screens directly; any other code only shows the not-yet-open tip.
     */
    @Override
    public void onHomeItemClick(int position) {
        PrefsHelper studentPrefs = new PrefsHelper(
                MainActivity728.this, PrefsHelper.LOGIN_INFO);
        String studentId = studentPrefs.getString("stuId", "");
        PrefsHelper coachPrefs = new PrefsHelper(
                MainActivity728.this, PrefsHelper.COACH_LOGIN_INFO);
        String coachId = coachPrefs.getString("coachId", "");
        PrefsHelper schoolPrefs = new PrefsHelper(
                MainActivity728.this, PrefsHelper.SCHOOL_LOGIN_INFO);
        String schoolId = schoolPrefs.getString("jxbh", "");
        switch (position) {
            case 1: {
                    Intent intent;
                    // If practiceMode is true but jxbh is "", the user still counts as logged out:
                    // the tip is shown and SchoolLoginActivity opens in the same step.
                    if (AppConfig.practiceMode && !"".equals(schoolId)) {
                        intent = new Intent(MainActivity728.this,
                                SchoolManagerHomeActivity.class);
                        intent.putExtra("titleName", "驾校");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    } else {
                        TipDialog.create(MainActivity728.this, "您尚未登录，请先登录", true).show();
                        intent = new Intent(MainActivity728.this,
                                SchoolLoginActivity.class);
                        intent.putExtra("titleName", "登录");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                break;
            }
            case 16: {
                Intent intent = new Intent(MainActivity728.this,
                        SchoolRatingActivity.class);
                intent.putExtra("titleName", "驾校排名");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            }
            case 17: {
                Intent intent = new Intent(MainActivity728.this,
                        CoachRatingActivity.class);
                intent.putExtra("titleName", "教练排名");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            }
            case 6: {
                    Intent intent;
                    // Student access needs both AppConfig.loggedIn and a non-empty stuId.
                    // Otherwise LoginActivity starts right after the tip.
                    if (AppConfig.loggedIn && !"".equals(studentId)) {
                        intent = new Intent(MainActivity728.this,
                                TraineeMainHomeActivity.class);
                        intent.putExtra("titleName", "学员");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    } else {
                        TipDialog.create(MainActivity728.this, "您尚未登录，请先登录", true).show();
                        intent = new Intent(MainActivity728.this,
                                LoginActivity.class);
                        intent.putExtra("titleName", "登录");
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                    }
                break;
            }
            case 11: {
                Intent intent;
                // Coach access checks AppConfig.trainingMode and the coachId read from
                // COACH_LOGIN_INFO.
                if (AppConfig.trainingMode && !"".equals(coachId)) {
                    intent = new Intent(MainActivity728.this,
                            CoachMainHomeActivity.class);
                    intent.putExtra("titleName", "教练");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                } else {
                    TipDialog.create(MainActivity728.this, "您尚未登录，请先登录", true).show();
                    intent = new Intent(MainActivity728.this,
                            CoachLoginActivity.class);
                    intent.putExtra("titleName", "登录");
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
                break;
            }
            case 9: {
                Intent intent = new Intent(MainActivity728.this,
                        TraineeTheoryActivity.class);
                intent.putExtra("titleName", "理论学习");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
                break;
            }
            // Any position not listed above gets this tip and opens nothing.
            default:
                TipDialog.create(MainActivity728.this, "暂未开放，敬请期待", true).show();
                break;
        }
    }

    @Override
    protected void initViews() {
        // viewPager and dotsRoot are assigned here but not declared in this class; initListeners
        // and initParams depend on them being set.
        viewPager = (ViewPager) findViewById(R.id.main_viewpager);
        dotsRoot = (LinearLayout) findViewById(R.id.main_point);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.main_pull_refresh_sv);
        schoolLoginItem = (HomeIndexRelativeLayout) findViewById(R.id.main_school_login);
        traineeLoginItem  = (HomeIndexRelativeLayout) findViewById(R.id.main_trainee_login);
        coachLoginItem = (HomeIndexRelativeLayout) findViewById(R.id.main_coach_login);

        schoolOnlineQueryItem = (HomeIndexRelativeLayout) findViewById(R.id.main_school_online_query);
        schoolSpecialOfferItem = (HomeIndexRelativeLayout) findViewById(R.id.main_school_special_offer);
        schoolMobileWorkingItem = (HomeIndexRelativeLayout) findViewById(R.id.main_school_mobile_working);
        schoolSiteRentItem = (HomeIndexRelativeLayout) findViewById(R.id.main_school_site_rent);

        traineeAppointmentItem = (HomeIndexRelativeLayout) findViewById(R.id.main_trainee_appointment_training);
        theoryStudyItem = (HomeIndexRelativeLayout) findViewById(R.id.main_trainee_theory_study);
        findCoachItem = (HomeIndexRelativeLayout) findViewById(R.id.main_trainee_find_coach);
        trainWorldItem = (HomeIndexRelativeLayout) findViewById(R.id.main_trainee_train_world);

        findSpotItem = (HomeIndexRelativeLayout) findViewById(R.id.main_coach_find_dispoint);
        applySettleItem = (HomeIndexRelativeLayout) findViewById(R.id.main_coach_apply_settle);
        oneOnOneItem = (HomeIndexRelativeLayout) findViewById(R.id.main_coach_one_on_one);
        onlineTrainingItem = (HomeIndexRelativeLayout) findViewById(R.id.main_coach_online_training);

        coachRatingItem = (HomeIndexRelativeLayout) findViewById(R.id.main_rating_coach);
        schoolRatingItem = (HomeIndexRelativeLayout) findViewById(R.id.main_rating_school);

        mainTab = (TextView) findViewById(R.id.main_footbar_main);
        nearbyTab = (TextView) findViewById(R.id.main_footbar_nearby);
        orderTab = (TextView) findViewById(R.id.main_footbar_order);
        foundTab = (TextView) findViewById(R.id.main_footbar_found);
        moreTab = (TextView) findViewById(R.id.main_footbar_more);
        searchEdit = (EditText) findViewById(R.id.search_edit);
    }

    @Override
    protected void initListeners() {
        // Page changes drive onPageSelected, and through it the dot state.
        viewPager.setOnPageChangeListener(this);

        schoolLoginItem.setOnHomeClick(this);
        traineeLoginItem.setOnHomeClick(this);
        coachLoginItem.setOnHomeClick(this);

        schoolOnlineQueryItem.setOnHomeClick(this);
        schoolSpecialOfferItem.setOnHomeClick(this);
        schoolMobileWorkingItem.setOnHomeClick(this);
        schoolSiteRentItem.setOnHomeClick(this);

        traineeAppointmentItem.setOnHomeClick(this);
        theoryStudyItem.setOnHomeClick(this);
        findCoachItem.setOnHomeClick(this);
        trainWorldItem.setOnHomeClick(this);

        findSpotItem.setOnHomeClick(this);
        applySettleItem.setOnHomeClick(this);
        oneOnOneItem.setOnHomeClick(this);
        onlineTrainingItem.setOnHomeClick(this);

        coachRatingItem.setOnHomeClick(this);
        schoolRatingItem.setOnHomeClick(this);

        mainTab.setOnClickListener(this);
        moreTab.setOnClickListener(this);
        nearbyTab.setOnClickListener(this);
        foundTab.setOnClickListener(this);
        orderTab.setOnClickListener(this);

        // Registered as both the refresh listener and the pull-event listener, so a pull-down can
        // reach completeRefreshDelayed through two callbacks.
        refreshScrollView.setOnRefreshListener(this);
        refreshScrollView.setOnPullEventListener(this);
    }

    @Override
    protected void initParams() {
        // Order matters here. The handler must exist before the delayed message is sent, and
        // initDots is given the banner ids before the adapter is built over pageViews.
        initDots(bannerResIds);
        initHandler();
        createTimeServiceIntent();
        // SlideHandler receives message 1 three seconds after setup.
        handler.sendEmptyMessageDelayed(1, 3000);
        bannerAdapter = new ViewListPagerAdapter(pageViews);
        viewPager.setAdapter(bannerAdapter);
        prefStore = new PrefsHelper(MainActivity728.this, PrefsHelper.LOGIN_INFO);
        trainRecordDao = new TrainRecordDao(MainActivity728.this);
        // objs defaults to 0 when the launching intent does not carry it; the value goes straight
        // to showUpdateDialog.
        int tips = getIntent().getIntExtra("objs",0);
        new UpdateChecker(this, getLoadingDialog()).showUpdateDialog(tips);
    }


    @Override
    public void onClick(View v) {
        // Banner dots carry their page index as tag
        if (v instanceof ImageView) {
            // The tag is unboxed as an int page index. If the pager has already reported the page
            // through onPageSelected, the direct dot update sees selectedIndex unchanged and does
            // nothing.
            int index = ((int) v.getTag());
            setCurrentPage(index);
            updateDotSelection(index);
        }

        // An ImageView tap still reaches this switch; with no matching id it ends at default.
        switch (v.getId()) {
            // All five footer tabs only show the not-yet-open tip.
            case R.id.main_footbar_main: {
                TipDialog.create(MainActivity728.this, "暂未开放，敬请期待", true).show();
                break;
            }
            case R.id.main_footbar_nearby: {
                TipDialog.create(MainActivity728.this, "暂未开放，敬请期待", true).show();
                break;
            }
            case R.id.main_footbar_order: {
                TipDialog.create(MainActivity728.this, "暂未开放，敬请期待", true).show();
                break;
            }
            case R.id.main_footbar_found: {
                TipDialog.create(MainActivity728.this, "暂未开放，敬请期待", true).show();
                break;
            }
            case R.id.main_footbar_more: {
                TipDialog.create(MainActivity728.this, "暂未开放，敬请期待", true).show();
                break;
            }

            case R.id.common_title_back: {
                // The exit dialog receives the DAO and the time-service intent that initParams
                // created.
                showExitDialog(MainActivity728.this, trainRecordDao, timeServiceIntent);
                break;
            }

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home are consumed by returning true, so the activity does not close by default;
        // leaving always goes through the exit dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            showExitDialog(MainActivity728.this, trainRecordDao, timeServiceIntent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The hint is set again from the search_info string resource on every resume.
        searchEdit.setHint(getResources().getString(R.string.search_info));
    }
}
