/*
 * Drives the coach side of the app end to end under Robolectric: login, the coach home grid,
 * trainee list, plans with their tabs and date filter, statistics, opinions, logout and password
 * reset. Each test starts from a reset install and a newly started stub server, opens screens
 * through AppDriver, and reads what they show. Helpers either read the texts of the screen or of
 * one pager tab, or scroll lists and open dialogs until a text is found. Where the UI alone cannot
 * show a result, the test calls the same web service client the app uses and checks what the
 * server stored.
 */
package com.pelteno.dtmos.activity;

import org.ksoap2.serialization.SoapObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDriver;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.widget.pulltorefresh.PullRefreshBase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Coach jobs and the password reset, against the stub server's seed coach 林教练. */
@RunWith(RobolectricTestRunner.class)
public class CoachJobsTest {

	/**
	 * The identity number the seed coach logs in with. It is also passed to the service helpers
	 * and to issuedCode, which reads the verification code sent for this account.
	 */
	private static final String COACH = "350200198001010011";

	private final AppDriver driver = new AppDriver(System.out);
	/**
	 * Assigned in setUp and stopped in tearDown, so every test talks to its own server instance.
	 */
	private StubServer server;

	@Before
	public void setUp() {
		AppDriver.freshInstall();
		server = AppDriver.serve();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Used in failure messages, so an assertion that fails prints everything the current screen
	 * showed.
	 */
	private String screen() {
		return driver.describe();
	}

	/**
	 * The screen is described once, before the loop. Every text must be a substring of that single
	 * snapshot, and the first one missing fails with the whole snapshot in the message.
	 */
	private void assertShows(String... texts) {
		String s = screen();
		for (String t : texts) {
			assertTrue("expected \"" + t + "\" on\n" + s, s.contains(t));
		}
	}

	/** Like assertShows, scrolling the lists on screen to reach each text. */
	private void assertListShows(String... texts) {
		for (String t : texts) {
			// A text that is already visible costs no scrolling, because find runs first.
			// Otherwise every list under the current window is scrolled until a row shows the
			// text.
			if (driver.find(t) == null && scrollTo(driver.current().getWindow().getDecorView(), t) == null) {
				throw new AssertionError("no row shows \"" + t + "\" on\n" + screen());
			}
		}
	}

	private boolean listShows(String text) {
		// This version does not throw, so it can check absence, for example that a second page of
		// trainees is not loaded before pullUp.
		return driver.find(text) != null || scrollTo(driver.current().getWindow().getDecorView(), text) != null;
	}

	/** The texts of the tab page the pager has selected (the other page stays laid out beside it). */
	private String pageText(String pagerId) {
		// The pager keeps the neighbouring page attached, so describing the whole screen would mix
		// both tabs. Only the fragment whose "Index" argument equals the pager's current item is
		// walked. After a tap on coach_reserve_passes, for instance, the current item is 1 and
		// only the Index 1 page is read. Every fragment that has a view must carry arguments.
		ViewPager pager = (ViewPager) driver.find(pagerId);
		StringBuilder sb = new StringBuilder();
		for (Fragment page : ((FragmentActivity) driver.current()).getSupportFragmentManager().getFragments()) {
			if (page.getView() != null && page.getArguments().getInt("Index") == pager.getCurrentItem()) {
				sb.append("[tab ").append(pager.getCurrentItem()).append("]\n");
				texts(page.getView(), sb);
			}
		}
		return sb.toString();
	}

	/**
	 * Walks the tree depth-first and appends each TextView's text on its own line, including
	 * subclasses such as buttons and edit fields. Visibility is not checked, so hidden views are
	 * included too.
	 */
	private static void texts(View v, StringBuilder sb) {
		if (v instanceof TextView) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				texts(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** A view in any dialog still open, the newest first (a message box may have closed above it). */
	private View inDialogs(String idName) {
		// Robolectric lists every dialog shown so far, including closed ones. The loop therefore
		// runs from newest to oldest and skips any dialog that is no longer showing. The id is
		// looked up by name in the dialog's own resources.
		java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			android.app.Dialog d = shown.get(i);
			if (d.isShowing()) {
				int id = d.getContext().getResources().getIdentifier(idName, "id", "com.miaxis.dtmos");
				View v = d.getWindow().getDecorView().findViewById(id);
				if (v != null) {
					return v;
				}
			}
		}
		// Reached when no showing dialog holds the id; the message includes the screen below it.
		throw new AssertionError("no open dialog has " + idName + " over\n" + screen());
	}

	/** Taps the row or grid cell showing text, scrolling its list to it first. */
	private void clickItem(String text) {
		// A row that is already laid out is clicked as it is. Otherwise scrolling stops on the row
		// that holds the text, so that click can find it.
		if (driver.find(text) == null) {
			scrollTo(driver.current().getWindow().getDecorView(), text);
		}
		driver.click(text);
	}

	/** Scrolls each list on screen row by row until a row shows text, as a finger would. */
	private View scrollTo(View root, String text) {
		// For an AdapterView, each position is selected in turn and the main looper is idled so
		// the row is laid out before find looks again. The first match is returned. If nothing
		// matches, the list is left at its last position and the search moves on.
		if (root instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) root;
			for (int i = 0; i < list.getCount(); i++) {
				list.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				View v = driver.find(text);
				if (v != null) {
					return v;
				}
			}
		} else if (root instanceof ViewGroup) {
			// Other groups are searched child by child, depth-first. The children of an
			// AdapterView are never entered here, so a list nested inside a list row is not
			// scrolled.
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = scrollTo(((ViewGroup) root).getChildAt(i), text);
				if (v != null) {
					return v;
				}
			}
		}
		return null;
	}

	/** Drags the list with this id up from its bottom, past the load-more threshold, and lets go. */
	private void pullUp(String id) {
		PullRefreshBase<?> pull = (PullRefreshBase<?>) driver.find(id);
		ListView list = (ListView) pull.getRefreshableView();
		// The list is moved to its last row first, so the pull starts at the list's end.
		list.setSelection(list.getCount() - 1);
		driver.settle();
		long t = SystemClock.uptimeMillis();
		float x = 50, y = 400;
		// The finger goes down at (50, 400) and moves up 10 px per event, 40 moves in all,
		// reaching y = 0. It lifts 500 ms after going down. All times are offsets from one uptime
		// reading, and nothing waits between events.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int dy = 10; dy <= 400; dy += 10) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		}
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 400, 0));
		// Logged on the same stream as the driver's own steps, so the printed trace stays
		// complete.
		System.out.println(">> pull up " + id);
		driver.settle();
	}

	/** Sets the open date picker to the day and confirms it. */
	private void pickDate(int year, int month, int day) {
		DatePicker picker = (DatePicker) driver.find("widget_date_picker");
		// DatePicker months count from 0, hence month - 1. For example, pickDate(2015, 6, 1)
		// selects June 1, and the screen then shows 2015-06-01.
		picker.updateDate(year, month - 1, day);
		driver.click("确定");
	}

	private void logIn(String password) {
		// Each login starts from the home screen. The login result stays open in a message box for
		// the caller to check and dismiss.
		driver.start(MainActivity728.class);
		driver.settle();
		driver.click("main_coach_login");
		assertTrue(driver.current() instanceof CoachLoginActivity);
		driver.type("identify_title_et", COACH).type("password_title_et", password).click("login_bt");
	}

	/** Log in from the home tile, then the coach home with its grid. */
	private void logInToHome() {
		// The password that loginChecksInputAndOpensCoachHome proves correct for the seed coach.
		logIn("123456");
		assertShows("登陆成功");
		driver.click("确定");
		assertTrue(driver.current() instanceof CoachMainHomeActivity);
	}

	@Test
	public void loginChecksInputAndOpensCoachHome() {
		// Each refusal (wrong password, empty id, empty password) opens a message box that must be
		// dismissed with 确定 before the next attempt.
		logIn("654321");
		assertShows("密码错误");
		driver.click("确定");
		driver.type("identify_title_et", "").click("login_bt");
		assertShows("身份证号不能为空!");
		driver.click("确定");
		driver.type("identify_title_et", COACH).type("password_title_et", "").click("login_bt");
		assertShows("密码不能为空!");
		driver.click("确定");
		driver.type("password_title_et", "123456").click("login_bt");
		driver.click("确定");
		assertTrue(driver.current() instanceof CoachMainHomeActivity);
		// The coach's id and phone are read back from the coach login preferences, which shows the
		// login reply was stored. The training-mode flag is set as well.
		PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication(), PrefsHelper.COACH_LOGIN_INFO);
		assertEquals("201", prefs.getString("coachId", ""));
		assertEquals("13900000201", prefs.getString("ciTelephone", ""));
		assertTrue(AppConfig.trainingMode);
	}

	@Test
	public void coachHomeShowsGridAndPages() {
		logInToHome();
		assertShows("教练", "个人中心", "学员管理", "我的计划", "培训计划", "统计报表", "学员心声");
		// This entry is checked with scrolling, since it may sit beyond the grid's visible cells.
		assertListShows("注销");
		// On the first page, the previous arrow reports it is already the first page and the next
		// arrow reports it is already the last, so the grid has a single page here.
		driver.click("coach_pre_page_iv");
		assertShows("当前已是首页");
		driver.click("coach_next_page_iv");
		assertShows("当前已是尾页");
	}

	/** The coach home comes back when the system recreates it (rotation, process death). */
	@Test
	public void coachHomeSurvivesRecreation() {
		// The activity is built directly, with no login and no driver, and then recreated. The
		// test passes if the grid labels are drawn again afterwards.
		Activity home = Robolectric.buildActivity(CoachMainHomeActivity.class).setup().recreate().get();
		StringBuilder sb = new StringBuilder();
		texts(home.getWindow().getDecorView(), sb);
		assertTrue(sb.toString(), sb.toString().contains("个人中心"));
	}

	@Test
	public void profileShowsCoachAndOpinions() {
		logInToHome();
		clickItem("个人中心");
		assertTrue(driver.current() instanceof CoachCenterDetailInfoActivity);
		assertShows("林教练", "D010011", "C1", "示例驾校", "张三", "希望周末多安排练车时间", "李四");
	}

	@Test
	public void traineeListPagesByTen() {
		logInToHome();
		clickItem("学员管理");
		assertTrue(driver.current() instanceof CoachTraineeListActivity);
		// The first page of ten reaches some trainees but not others. Pulling up loads the next
		// page, and the first page's rows remain.
		assertListShows("张三", "冯二");
		assertFalse(listShows("陈明"));
		pullUp("plv_dlg_trainee_reserve_pulltofresh");
		assertListShows("陈明", "褚亮", "张三");
	}

	@Test
	public void myPlansTabsAndDateFilter() {
		logInToHome();
		clickItem("我的计划");
		assertTrue(driver.current() instanceof CoachMyPlanActivity);
		// 未预约: plans nobody booked.
		String page = pageText("vp_show_coach_ReserveInfo");
		assertTrue(page, page.contains("科目三路考") && page.contains("科目三夜间灯光") && !page.contains("科目二倒车入库"));
		driver.click("coach_reserve_passes");
		page = pageText("vp_show_coach_ReserveInfo");
		assertTrue(page, page.contains("科目二倒车入库") && !page.contains("科目三路考"));
		driver.click("search_edit_tv");
		// Filtering by a day that has no plans shows the date in the filter field and the
		// empty-data text in the tab.
		pickDate(2015, 6, 1);
		assertShows("2015-06-01");
		assertTrue(pageText("vp_show_coach_ReserveInfo").contains("暂无数据"));
	}

	/** A tap on a tab, the shown one too, leaves the cursor under that tab. */
	@Test
	public void tabTapsKeepCursorUnderTab() {
		logInToHome();
		clickItem("我的计划");
		driver.click("coach_reserve_unpasses");
		// With the first tab tapped, the slide ends at X = 0. Tapping the second tab twice must
		// leave the cursor to the right, not send it back.
		assertEquals(0f, cursorX(), 0f);
		driver.click("coach_reserve_passes");
		driver.click("coach_reserve_passes");
		assertTrue(cursorX() > 0);
		assertEquals(1, ((ViewPager) driver.find("vp_show_coach_ReserveInfo")).getCurrentItem());
	}

	/** Where the cursor's last slide ends, from the left. */
	private float cursorX() {
		// The cursor must have been animated at least once, otherwise there is no animation to
		// read. The slide is replayed: it is initialized with 1-pixel sizes, started at time 0,
		// and sampled 1 ms past its duration, and X is read from the resulting matrix. Relative
		// offsets shrink to the 1-pixel size; absolute pixel offsets come through unchanged.
		Animation slide = driver.find("cursor_iv").getAnimation();
		slide.initialize(1, 1, 1, 1);
		slide.setStartTime(0);
		Transformation t = new Transformation();
		slide.getTransformation(slide.getDuration() + 1, t);
		float[] m = new float[9];
		t.getMatrix().getValues(m);
		return m[Matrix.MTRANS_X];
	}

	private void openUnbookedPlan(String title) {
		logInToHome();
		clickItem("我的计划");
		// The list opens on tab 0, so only plans on that tab can be opened this way.
		clickItem(title);
		assertTrue(driver.current() instanceof CoachMyPlanDetailActivity);
	}

	@Test
	public void editPublishAndDeletePlan() {
		openUnbookedPlan("科目三路考");
		assertShows("科目三路考", "10:00-12:00", "科目三", "13900000201");
		// An empty title is refused. The help icon next to the time explains the booking date, and
		// both message boxes are dismissed before editing goes on.
		driver.type("coach_myreserve_edt_title", "").click("reserve_motify_btn");
		assertShows("请填写完整信息");
		driver.click("确定");
		driver.click("iv_publish_time");
		assertShows("预约日期是学员可以预约");
		driver.click("确定");
		driver.type("coach_myreserve_edt_title", "科目三路考(改)");
		driver.click("send_publish_time");
		pickDate(2015, 12, 20);
		driver.click("send_publish_plantime");
		clickItem("08:00-10:00");
		// A successful save returns to the reloaded plan list, where the new title appears.
		// Reopening the plan shows the new date and time slot.
		driver.click("reserve_motify_btn");
		assertShows("修改成功");
		driver.click("确定");
		// Back on the list, reloaded.
		assertTrue(driver.current() instanceof CoachMyPlanActivity);
		assertShows("科目三路考(改)");
		clickItem("科目三路考(改)");
		assertShows("2015-12-20", "08:00-10:00");
		driver.click("reserve_publish_btn");
		assertShows("发布成功");
		driver.click("确定");
		clickItem("科目三夜间灯光");
		// Deleting a different plan removes its row from the list.
		driver.click("reserve_delete_btn");
		assertShows("删除成功");
		driver.click("确定");
		assertFalse(screen().contains("科目三夜间灯光"));
	}

	/** Accepting a booking on the seed's booked plan: 李四 waits for an answer. */
	@Test
	public void acceptBookingWithReason() throws Exception {
		logInToHome();
		clickItem("我的计划");
		driver.click("coach_reserve_passes");
		clickItem("科目二倒车入库");
		assertTrue(driver.current() instanceof CoachPlanPublishTraineeActivity);
		assertShows("李四");
		// Confirming with no reason opens a message box over the reason dialog. Once it is
		// dismissed, the reason dialog is found through inDialogs, filled, and confirmed directly,
		// then the looper is settled.
		driver.click("处理");
		driver.click("show_reason_confirm_bt");
		assertShows("请填写内容");
		driver.click("确定");
		((TextView) inDialogs("input_reason_et")).setText("请准时到场");
		inDialogs("show_reason_confirm_bt").performClick();
		driver.settle();
		assertShows("已同意该预约");
		driver.click("确定");
		// The agreed tab must list both the trainee already accepted in the seed and the one just
		// accepted.
		driver.click("coach_reserve_agree");
		String page = pageText("vp_show_coach_ReserveInfo");
		assertTrue(page + screen(), page.contains("张三") && page.contains("李四"));
		// The trainee sees the booking accepted.
		assertEquals("科目二倒车入库", myReservations("350200199001010011", "1").getJSONObject(0).getString("title"));
	}

	private static JSONArray myReservations(String trainee, String status) throws Exception {
		// Calls the same service the app uses and parses the JSON text in the reply's "return"
		// property; the rows are under "body". The callers pass status "1" to read accepted
		// bookings.
		SoapObject reply = ServiceClient.queryUserStatus("getMyReserveInfo", trainee, status);
		return new JSONObject(reply.getProperty("return").toString()).getJSONArray("body");
	}

	@Test
	public void newPlanChecksSavesAndOffersAnother() {
		logInToHome();
		clickItem("培训计划");
		assertTrue(driver.current() instanceof SendNewAppointmentActivity);
		assertShows("13900000201");
		// An empty title is refused. After a complete save, a dialog offers either to save another
		// plan or to stop.
		driver.type("edt_title", "").click("send_publish_btn");
		assertShows("请填写完整信息");
		driver.click("确定");
		driver.type("edt_title", "科目二侧方停车").type("edt_content", "带好证件").type("send_publish_number", "2");
		driver.click("send_publish_time");
		pickDate(2015, 11, 3);
		driver.click("send_publish_plantime");
		clickItem("10:00-12:00");
		driver.click("choose_subject_tv");
		clickItem("科目二");
		driver.click("send_publish_btn");
		assertShows("保存成功", "再保存一条", "下次再说");
		driver.click("再保存一条");
		// Choosing to save another clears the date and time slot, whose prompts show again. Back
		// returns to the coach home, where the new plan is listed under my plans.
		assertShows("请输入预约日期", "请输入预约时间段");
		driver.back();
		clickItem("我的计划");
		assertShows("科目二侧方停车");
	}

	/** A new plan wants a date and time slot chosen; new and edited plans save a box ticked as ticked. */
	@Test
	public void newPlanNeedsDateAndSlotAndPlansKeepTickedBoxes() throws Exception {
		logInToHome();
		clickItem("培训计划");
		driver.type("edt_title", "科目二坡道").type("edt_content", "带好证件").type("send_publish_number", "2");
		driver.click("choose_subject_tv");
		clickItem("科目二");
		driver.click("cb_isopened");
		// The box is ticked and every other field is filled, but the save is still refused until a
		// date and slot are picked.
		driver.click("send_publish_btn");
		assertShows("请填写完整信息");
		driver.click("确定");
		driver.click("send_publish_time");
		pickDate(2015, 11, 3);
		driver.click("send_publish_plantime");
		clickItem("10:00-12:00");
		driver.click("send_publish_btn");
		assertShows("保存成功");
		// The server's copy shows the ticked box as "1", both for a new plan (isOpen) and for an
		// edited one (isPay).
		assertEquals("1", myPlan("科目二坡道").getString("isOpen"));
		driver.click("下次再说");
		clickItem("我的计划");
		clickItem("科目二坡道");
		driver.click("cb_ispayed");
		driver.click("reserve_motify_btn");
		assertShows("修改成功");
		assertEquals("1", myPlan("科目二坡道").getString("isPay"));
	}

	private static JSONObject myPlan(String title) throws Exception {
		// Only the plans in this single reply are searched. A missing title fails with the whole
		// list in the message.
		SoapObject reply = ServiceClient.queryTaskPage("getMyPlanInfos", "", COACH, "0", "1", 10, 1);
		JSONArray plans = new JSONObject(reply.getProperty("return").toString()).getJSONArray("body");
		for (int i = 0; i < plans.length(); i++) {
			if (title.equals(plans.getJSONObject(i).getString("title"))) {
				return plans.getJSONObject(i);
			}
		}
		throw new AssertionError("no plan " + title + " in " + plans);
	}

	@Test
	public void statisticsChecksDatesAndSubject() {
		logInToHome();
		clickItem("统计报表");
		assertTrue(driver.current() instanceof CoachStatisticaFormActivity);
		// Choosing a subject before both dates asks for the dates first. An end date earlier than
		// the start date is refused.
		driver.click("search_edit_subject_tv");
		assertShows("请先选择开始和结束日期");
		driver.click("确定");
		driver.click("search_edit_start_tv");
		pickDate(2016, 6, 1);
		driver.click("search_edit_end_tv");
		pickDate(2015, 1, 1);
		assertShows("结束时间不能早于开始时间");
		driver.click("search_edit_start_tv");
		pickDate(2015, 1, 1);
		driver.click("search_edit_end_tv");
		pickDate(2016, 12, 31);
		driver.click("search_edit_subject_tv");
		clickItem("科目二");
		assertShows("66.7%");
		assertListShows("张三", "90", "李四", "60", "王五");
		// A range with no results shows none of the earlier figures.
		driver.click("search_edit_end_tv");
		pickDate(2015, 12, 31);
		assertShows("暂无数据，点击重试");
		assertFalse(screen().contains("66.7%"));
		assertFalse(listShows("张三"));
	}

	@Test
	public void opinionsAndLogOut() {
		logInToHome();
		clickItem("学员心声");
		assertTrue(driver.current() instanceof CoachLookupSuggestionActivity);
		assertShows("讲解很细致，谢谢教练", "希望周末多安排练车时间");
		driver.back();
		// Confirming logout returns to the app home and turns training mode off, so the coach tile
		// opens the login screen again instead of the coach home.
		clickItem("注销");
		assertShows("是否注销！");
		driver.click("是");
		assertTrue(driver.current() instanceof MainActivity728);
		assertFalse(AppConfig.trainingMode);
		driver.click("main_coach_login");
		assertTrue(driver.current() instanceof CoachLoginActivity);
	}

	/** Password reset from the coach login screen; the new password then logs in. */
	@Test
	public void resetPasswordThenLogIn() {
		driver.start(MainActivity728.class);
		driver.settle();
		driver.click("main_coach_login");
		driver.click("forget_pwd_tv");
		assertTrue(driver.current() instanceof ForgetPwdActivity);
		// Next with an empty id is refused. With the coach's id, the screen shows the account's
		// phone number masked.
		driver.click("forget_next");
		assertShows("请填写完整信息");
		driver.click("确定");
		driver.type("forget_pwd_et", COACH).click("forget_next");
		assertShows("139*****201");
		driver.click("forget_get_vetify_btn");
		assertShows("等待(9分)");
		driver.type("forget_vetify_et", "wrong").click("forget_submit");
		assertShows("验证码错误或已过期");
		driver.click("确定");
		// The activity closed on the wrong code; the user starts over.
		driver.click("forget_pwd_tv");
		driver.type("forget_pwd_et", COACH).click("forget_next");
		driver.click("forget_get_vetify_btn");
		// The correct code is read from the server for this account, so the test never needs to
		// know it in advance.
		driver.type("forget_vetify_et", server.issuedCode(COACH)).click("forget_submit");
		// Mismatched new passwords are refused. A matching pair saves the password and returns to
		// the coach login, where the new password logs in.
		driver.type("forget_new_pwd_et", "abc789").type("forget_re_new_pwd_et", "abc788").click("forget_submit_newPwd_btn");
		assertShows("密码不一致，请重输");
		driver.click("确定");
		driver.type("forget_re_new_pwd_et", "abc789").click("forget_submit_newPwd_btn");
		assertShows("密码修改成功");
		driver.click("确定");
		assertTrue(driver.current() instanceof CoachLoginActivity);
		driver.type("identify_title_et", COACH).type("password_title_et", "abc789").click("login_bt");
		assertShows("登陆成功");
	}

	/** Password reset from the trainee login screen: the reset goes to the trainee's account (type "1"). */
	@Test
	public void resetFromTraineeLogin() {
		String trainee = "35020019900101001X";
		driver.start(MainActivity728.class);
		driver.settle();
		driver.click("main_trainee_login");
		driver.click("forget_pwd_tv");
		// An unknown id reports that the user does not exist, and dismissing the message leaves
		// the trainee login screen open.
		driver.type("forget_pwd_et", "350200199999999999").click("forget_next");
		assertShows("该用户不存在");
		driver.click("确定");
		assertTrue(driver.current() instanceof LoginActivity);
		driver.click("forget_pwd_tv");
		driver.type("forget_pwd_et", trainee).click("forget_next");
		assertShows("138*****001");
		driver.click("forget_get_vetify_btn");
		driver.type("forget_vetify_et", server.issuedCode(trainee)).click("forget_submit");
		// An empty new password is refused. A matching pair succeeds and returns to the trainee
		// login, not the coach one.
		driver.type("forget_new_pwd_et", "").click("forget_submit_newPwd_btn");
		assertShows("请填写完信息");
		driver.click("确定");
		driver.type("forget_new_pwd_et", "xyz123").type("forget_re_new_pwd_et", "xyz123").click("forget_submit_newPwd_btn");
		assertShows("密码修改成功");
		driver.click("确定");
		assertTrue(driver.current() instanceof LoginActivity);
	}

	/** Done-when: the coach publishes a plan, a trainee books it, the coach accepts. */
	@Test
	public void coachPublishesTraineeBooksCoachAccepts() throws Exception {
		openUnbookedPlan("科目三路考");
		driver.click("reserve_publish_btn");
		assertShows("发布成功");
		driver.click("确定");
		// Back from the plan list returns to the coach home, so the plan list is reloaded
		// afterwards and picks up the booking.
		driver.back();
		// 张三 books plan 302 the way the trainee's screen sends it.
		SoapObject reply = ServiceClient.updateReservation("saveReserveInfo", 302, "35020019900101001X", "1", "张三",
				"13800000001", 2, "", "0");
		// A "0" code in the JSON reply is taken as success for the booking.
		assertEquals("0", new JSONObject(reply.getProperty("return").toString()).getString("code"));
		clickItem("我的计划");
		driver.click("coach_reserve_passes");
		clickItem("科目三路考");
		assertTrue(driver.current() instanceof CoachPlanPublishTraineeActivity);
		assertShows("张三");
		driver.click("处理");
		// The reason is typed through the driver here, with no message box in between.
		driver.type("input_reason_et", "同意");
		driver.click("show_reason_confirm_bt");
		assertShows("已同意该预约");
		driver.click("确定");
		driver.click("coach_reserve_agree");
		assertTrue(screen(), pageText("vp_show_coach_ReserveInfo").contains("张三"));
		assertEquals("科目三路考", myReservations("35020019900101001X", "1").getJSONObject(0).getString("title"));
	}
}
