/*
 * Drives the school manager screens against a fresh stub server seeded with one school account,
 * mostly after logging in through the home tile. Each test builds up state through the same path:
 * splash, home, login dialog, then the school home. It then opens one entry, picks dates through
 * the date picker, and checks the text described on screen. Pull gestures and the list's header
 * and footer heights are used to check that refreshes, including failed ones, close again. One
 * test repoints the static service URL while it runs and restores it for every screen.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDriver;
import com.pelteno.dtmos.webservice.ServiceClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * School manager jobs against the stub server with its seed school 3502001 (login jx001): log in,
 * dashboard and grid, profile and opinions, coaches, cars, enrolment report, opinions, pass rates,
 * financial statement, log out, and the transport manager home. On a phone-sized screen, so that the whole school grid shows.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolManagerJobsTest {

	private final AppDriver driver = new AppDriver(System.out).settleWithin(5000);
	private StubServer server;

	/**
	 * Every test starts from a fresh install with its own stub server, which is stopped
	 * afterwards.
	 */
	@Before
	public void setUp() {
		AppDriver.freshInstall();
		server = AppDriver.serve();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String screen() {
		return driver.describe();
	}

	/**
	 * The splash screen is given a longer settle of 20 seconds. Three swipes come before the start
	 * button, which must open the home activity.
	 */
	private void home() {
		driver.start(SplashActivity.class);
		driver.settle(20000);
		driver.swipe().swipe().swipe().click("startbutton");
		assertTrue(driver.current() instanceof MainActivity728);
	}

	/**
	 * Fills in both fields and submits, but does not wait for or check the result. Callers assert
	 * on the dialog that follows.
	 */
	private void login(String number, String password) {
		driver.click("main_school_login");
		assertTrue(driver.current() instanceof SchoolLoginActivity);
		driver.type("schoolnumber_title_et", number);
		driver.type("password_title_et", password);
		driver.click("login_bt");
	}

	/** Logs in through the home tile and lands on the school home. */
	private void loggedIn() {
		// The login shows a success dialog that must be confirmed before the school home opens.
		// Any test needing the school home depends on this order.
		home();
		login("jx001", "123456");
		assertTrue(screen(), screen().contains("登陆成功"));
		driver.click("widget_dialog_positive");
		assertTrue(screen(), driver.current() instanceof SchoolManagerHomeActivity);
	}

	/** Picks a date in the picker that the date field opens. */
	private void pick(String field, int year, int month, int day) {
		// Opening the field shows the picker dialog, and confirming it fills the field and may
		// start a query.
		driver.click(field);
		DatePicker picker = (DatePicker) driver.find("widget_date_picker");
		// DatePicker months run from zero, so pick(…, 2016, 3, 1) sets month index 2.
		picker.updateDate(year, month - 1, day);
		driver.click("确定");
	}

	/** The user drags the list down (or up) well past the pull threshold and lets go. */
	private void pull(String list, boolean up) {
		View v = driver.find(list);
		// The finger starts at the centre and travels 600 px in total, up when up is true and down
		// otherwise, in ten steps of 60 px.
		float x = v.getWidth() / 2f, y = v.getHeight() / 2f, d = up ? -600 : 600;
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + d * i / 10, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + d, 0));
		// Settling lets the refresh's network call finish before the caller checks the list state.
		driver.settle();
	}

	/** Whether the list's pull header or footer is still open with its spinner. */
	private boolean refreshing(String list) {
		ViewGroup v = (ViewGroup) driver.find(list);
		// Assumes child 0 of the list view is the pull header and child 2 the footer. A height
		// above zero on either means a pull is still open.
		return v.getChildAt(0).getLayoutParams().height > 0 || v.getChildAt(2).getLayoutParams().height > 0;
	}

	@Test
	public void logInShowsDashboardAndTileReopensHome() {
		loggedIn();
		// These dashboard counts come from the stub server's seed data for the school.
		assertTrue(screen(), screen().contains("即将过期的年检车辆为1辆"));
		assertTrue(screen().contains("已招收人数12人"));
		assertTrue(screen().contains("财务报表"));
		// Going back and tapping the same tile again goes straight to the school home without a
		// second login.
		driver.back();
		assertTrue(driver.current() instanceof MainActivity728);
		driver.click("main_school_login");
		assertTrue(driver.current() instanceof SchoolManagerHomeActivity);
	}

	@Test
	public void logInRefusesEmptyNumberAndWrongPassword() {
		home();
		// An empty number is refused before any request is sent, and the refusal dialog must be
		// confirmed before retrying.
		login("", "123456");
		assertTrue(screen().contains("身份证号不能为空!"));
		driver.click("widget_dialog_positive");
		driver.type("schoolnumber_title_et", "jx001");
		driver.type("password_title_et", "654321");
		driver.click("login_bt");
		assertTrue(screen(), screen().contains("密码错误"));
		assertTrue(driver.current() instanceof SchoolLoginActivity);
		// A failed login must not switch the app into practice mode.
		assertFalse(AppConfig.practiceMode);
		// With the server out of reach the login says so and stays.
		driver.click("widget_dialog_positive");
		// Stopping the server mid-test makes the third attempt fail on the network rather than on
		// the password.
		server.stop();
		driver.type("password_title_et", "123456");
		driver.click("login_bt");
		assertTrue(screen(), screen().contains("数据错误，请稍后重试"));
		assertFalse(AppConfig.practiceMode);
	}

	@Test
	public void profileShowsSchoolAndItsOpinions() {
		loggedIn();
		driver.click("我的驾校");
		assertTrue(screen(), screen().contains("示例驾校"));
		assertTrue(screen().contains("示例路1号"));
		assertTrue(screen().contains("训练场地的饮水点太少"));
		assertTrue(screen().contains("报名流程可以再简化"));
		// The profile shows only this school's opinions. Text from another seed opinion must be
		// absent.
		assertFalse(screen().contains("讲解很细致"));
	}

	@Test
	public void coachListOpensCoachProfile() {
		loggedIn();
		driver.click("驾校教练");
		assertTrue(screen(), screen().contains("林教练"));
		assertTrue(screen().contains("黄教练"));
		assertTrue(screen().contains("陈教练"));
		assertFalse(screen().contains("吴教练"));
		// Each name's parent view is taken as its row, and the gender icon is checked through the
		// resource the drawable was created from.
		View lin = (View) driver.find("林教练").getParent(), huang = (View) driver.find("黄教练").getParent();
		assertEquals(R.drawable.male_icon, shadowOf(((ImageView) lin.findViewById(R.id.CoachSexIv)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.female_icon, shadowOf(((ImageView) huang.findViewById(R.id.CoachSexIv)).getDrawable()).getCreatedFromResId());
		driver.click("黄教练");
		assertTrue(screen(), driver.current() instanceof CoachCenterDetailInfoActivity);
		assertTrue(screen().contains("D010022"));
	}

	@Test
	public void carsSearchByPlateAndShowTraineeResults() {
		loggedIn();
		driver.click("驾校车辆");
		assertTrue(screen(), screen().contains("闽D12345"));
		assertTrue(screen().contains("闽D34567"));
		// A lower-case plate fragment still matches, so the search does not care about case.
		driver.type("search_edit", "闽d2");
		driver.click("search_tv");
		assertTrue(screen(), screen().contains("闽D23456"));
		assertFalse(screen().contains("闽D12345"));
		driver.click("闽D23456");
		assertTrue(screen(), driver.current() instanceof SchoolCarsManagerDetailActivity);
		assertTrue(screen().contains("赵六"));
		assertTrue(screen().contains("钱七"));
		assertTrue(screen().contains("不合格"));
		assertTrue(screen().contains("2016-05-08"));
		// Pulling up on the trainee results must leave exactly the two seeded scores, with no
		// duplicates, and close the footer.
		pull("plv_dlg_school_carmanager_detail_pulltofresh", true);
		assertEquals(2, ((SchoolCarsManagerDetailActivity) driver.current()).scoreList.size());
		assertFalse(refreshing("plv_dlg_school_carmanager_detail_pulltofresh"));
	}

	@Test
	public void enrolmentReportForDateRangeRefusesEndBeforeStart() {
		loggedIn();
		driver.click("招生报表");
		pick("search_edit_start_tv", 2016, 3, 1);
		pick("search_edit_end_tv", 2016, 4, 30);
		assertTrue(screen(), screen().contains("总部报名点"));
		assertTrue(screen().contains("东区报名点"));
		assertTrue(screen().contains("16000"));
		// An end date before the start date is refused with a message that back then dismisses,
		// before the next pair of picks.
		pick("search_edit_end_tv", 2016, 2, 1);
		assertTrue(screen(), screen().contains("结束时间不能早于开始时间"));
		driver.back();
		pick("search_edit_start_tv", 2017, 1, 1);
		// A range with no seed data still queries and shows the chosen end date in its field.
		pick("search_edit_end_tv", 2017, 12, 31);
		assertTrue(screen(), screen().contains("2017-12-31"));
	}

	@Test
	public void opinionsListOpensDetail() {
		loggedIn();
		driver.click("意见反馈");
		assertTrue(screen(), screen().contains("王五"));
		assertTrue(screen().contains("赵六"));
		driver.click("suggestion_detail_tv");
		assertTrue(screen(), driver.current() instanceof SchoolCongressDetailActivity);
		assertTrue(screen().contains("评论详情"));
		assertTrue(screen().contains("报名流程可以再简化"));
	}

	@Test
	public void passRatesPerCoachOpenPieChart() {
		loggedIn();
		driver.click("教练通过");
		pick("search_edit_start_tv", 2016, 1, 1);
		pick("search_edit_end_tv", 2016, 12, 31);
		assertTrue(screen(), screen().contains("林教练"));
		assertTrue(screen().contains("66.7%"));
		// The detail link opens the pie chart, and back returns to the list.
		driver.click("coach_rate_detail_tv");
		assertNotNull(driver.find("chart1"));
		driver.back();
		pull("plv_dlg_school_coachthrought_rate_pulltofresh", true);
		// Three rows after a pull-up means loading more added nothing beyond the seeded coaches.
		assertEquals(3, ((SchoolQueryCoachThroughtRateActivity) driver.current()).rows.size());
		pick("search_edit_end_tv", 2015, 6, 1);
		assertTrue(screen(), screen().contains("结束时间不能早于开始时间"));
		driver.back();
		pick("search_edit_start_tv", 2017, 1, 1);
		pick("search_edit_end_tv", 2017, 12, 31);
		assertTrue(screen(), screen().contains("2017-12-31"));
		driver.click("coach_rate_detail_tv");
		// Recreating the activity while the chart is shown must rebuild the chart, not lose it.
		driver.current().recreate();
		driver.settle();
		assertNotNull(driver.find("chart1"));
	}

	@Test
	public void financialStatementByDatesAndChargeType() {
		loggedIn();
		driver.click("财务报表");
		// Choosing a charge type before both dates are set is refused with a dialog.
		driver.click("search_edit_costs_type_tv");
		assertTrue(screen().contains("请先选择开始和结束日期"));
		driver.click("widget_dialog_positive");
		pick("search_edit_start_tv", 2016, 5, 1);
		pick("search_edit_end_tv", 2016, 5, 31);
		driver.click("search_edit_costs_type_tv");
		driver.click("报名费登记");
		assertTrue(screen(), screen().contains("王五"));
		assertTrue(screen().contains("褚亮"));
		assertTrue(screen().contains("15200"));
		driver.click("search_edit_costs_type_tv");
		// Switching the charge type replaces the rows, so names listed under the enrolment fee are
		// gone.
		driver.click("退学费登记");
		assertTrue(screen(), screen().contains("2000"));
		assertFalse(screen().contains("王五"));
		pick("search_edit_end_tv", 2016, 4, 1);
		assertTrue(screen(), screen().contains("结束时间不能早于开始时间"));
		driver.back();
		pick("search_edit_start_tv", 2017, 1, 1);
		pick("search_edit_end_tv", 2017, 12, 31);
		assertTrue(screen(), screen().contains("2017-12-31"));
	}

	@Test
	public void failedRefreshEndsThePull() {
		loggedIn();
		// Each pair holds a home entry and the id of the pull-to-refresh list on the screen it
		// opens.
		String[][] lists = { { "我的驾校", "plv_dlg_coach_center_detail_pulltofresh" },
				{ "驾校教练", "plv_dlg_school_congress_pulltofresh" }, { "意见反馈", "plv_dlg_school_congress_pulltofresh" },
				{ "教练通过", "plv_dlg_school_coachthrought_rate_pulltofresh" } };
		String url = ServiceClient.serviceUrl;
		for (String[] list : lists) {
			driver.click(list[0]);
			// The service fails: the other endpoint answers each of its calls with a SOAP fault.
			ServiceClient.serviceUrl = server.apiUrl();
			pull(list[1], false);
			assertTrue(screen(), screen().contains("数据错误，请稍后重试"));
			assertFalse(list[0], refreshing(list[1]));
			// Restored before leaving, so the next entry's first load goes to the working service
			// again. The two back presses return to the school home for the next entry.
			ServiceClient.serviceUrl = url;
			driver.back();
			driver.back();
		}
	}

	@Test
	public void logOutReturnsHomeAndAsksForLoginAgain() {
		loggedIn();
		driver.click("注销");
		assertTrue(screen().contains("是否注销！"));
		// Confirming the logout returns to the main home. The tile then asks for a login again
		// instead of reopening the school home.
		driver.click("是");
		assertFalse(AppConfig.practiceMode);
		assertTrue(driver.current() instanceof MainActivity728);
		driver.click("main_school_login");
		assertTrue(driver.current() instanceof SchoolLoginActivity);
	}

	@Test
	public void transportManagerHomeOpensWithItsEntries() {
		// The transport manager home is started directly with its title extra, with no login step.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransportManagerHomeActivity.class);
		intent.putExtra("titleName", "运管");
		driver.start(intent);
		driver.settle();
		assertTrue(screen(), screen().contains("运管"));
		assertTrue(screen().contains("个人中心"));
		assertTrue(screen().contains("驾校管理"));
		assertTrue(screen().contains("学时查询"));
	}
}
