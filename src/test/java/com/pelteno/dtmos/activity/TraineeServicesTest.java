/*
 * Drives the trainee services behind the home grid through AppDriver against the stub server. Each
 * test starts the server itself with serve, either on the shared seed or on a copy that a lambda
 * edits, and then logs in from the splash screen. Some tests finish by logging in as the school or
 * a coach, to check that the trainee's action reached the other side. setUp clears the AppConfig
 * statics that carry over from earlier tests, and tearDown stops the server and deletes any
 * temporary seed copy.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDriver;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.webservice.WebServiceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Trainee services behind the home grid, against the stub server: my coaches, booking a slot, my
 * reservations and rating, feedback, enrolment, rating the school and the coaches, opinions,
 * about/help/public platform/more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // tall enough for the whole first page of the trainee grid
public class TraineeServicesTest {

	/** Seed trainee 10001 (coaches 201 and 202, school 3502001) and 10002 (coach 201). */
	private static final String ZHANG = "35020019900101001X";
	/**
	 * Used with the other area to reach the coach list screen for that area.
	 */
	private static final String LI = "350200199001010011";

	private final AppDriver driver = new AppDriver(System.out).settleWithin(5000);
	private StubServer server;
	/**
	 * Set only when serve wrote an edited seed copy; tearDown deletes that copy.
	 */
	private File seedDir;

	@Before
	public void setUp() {
		AppDriver.freshInstall();
		// These AppConfig fields are statics that a previous test may have left set, so each test
		// starts logged out, outside exam mode and with no schools loaded.
		AppConfig.loggedIn = false;
		AppConfig.examMode = false;
		AppConfig.studentId = null;
		AppConfig.driverSchools.clear();
		MenuItems.traineeMenuTitles[1] = "开始计时";
	}

	@After
	public void tearDown() throws Exception {
		// The server is null when a test failed before serve ran.
		if (server != null) {
			server.stop();
		}
		if (seedDir != null) {
			// The file goes first because File.delete on a directory fails while it still has
			// entries.
			new File(seedDir, "seed.json").delete();
			seedDir.delete();
		}
	}

	/** The stub server with the seed data; edit changes a copy of the seed first (may be null). */
	private void serve(java.util.function.Consumer<JsonObject> edit) throws Exception {
		if (edit == null) {
			// A null edit means the shared seed, which AppDriver.serve starts and points the app
			// at.
			server = AppDriver.serve();
			return;
		}
		// Read relative to the working directory from which the tests are run.
		JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
				new File("stubs/server/data/seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
		// Only the tables object is handed to the edit; the JsonObject is changed in place, so the
		// written copy carries the edit.
		edit.accept(seed.getAsJsonObject("tables"));
		seedDir = Files.createTempDirectory("seed").toFile();
		Files.write(new File(seedDir, "seed.json").toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
		server = StubServer.start(0, seedDir);
		// The app must be pointed at the new server's site url, or it would keep talking to the
		// default one.
		AppDriver.pointAt(server.siteUrl());
	}

	/**
	 * Looks a row up by its id compared as a string. A missing row throws with the table and id,
	 * so a changed seed fails the test at once instead of editing nothing.
	 */
	private static JsonObject row(JsonObject tables, String table, String id) {
		for (JsonElement e : tables.getAsJsonArray(table)) {
			if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
				return e.getAsJsonObject();
			}
		}
		throw new IllegalArgumentException(table + " " + id);
	}

	/** Logs in through the home tile, as area 1 ("厦门地区") or area 2 ("其他地区"). */
	private void loggedIn(String id, boolean otherArea) {
		driver.start(SplashActivity.class);
		// The longer wait covers the splash screen's startup work before the guide appears.
		driver.settle(20000);
		// Three swipes reach the guide page that holds the start button.
		driver.swipe().swipe().swipe().click("startbutton");
		driver.click("main_trainee_login");
		if (otherArea) {
			driver.click("choose_area_et");
			driver.click("其他地区");
		}
		driver.type("identify_title_et", id);
		driver.type("password_title_et", "123456");
		driver.click("login_bt");
		driver.click("widget_dialog_positive");
		// The check fails with the full screen description if login did not reach the trainee
		// home.
		assertTrue(driver.describe(), driver.current() instanceof TraineeMainHomeActivity);
	}

	private void loggedIn(String id) {
		loggedIn(id, false);
	}

	private String screen() {
		return driver.describe();
	}

	private void ok() {
		driver.click("widget_dialog_positive");
	}

	/** Ticks the option showing this text in every questionnaire item, scrolling down the list once. */
	private void answerAll(String option) {
		// Two passes are made because the list builds views only for rows on screen. The first
		// pass ticks the visible rows, then the list is moved to its last item and left to settle,
		// and the second pass ticks the rows that have come into view.
		for (int pass = 0; pass < 2; pass++) {
			// Searches the whole window, not just the list, for check boxes whose text equals the
			// option.
			for (CheckBox box : checkBoxes(driver.current().getWindow().getDecorView(), new java.util.ArrayList<CheckBox>())) {
				if (option.equals(box.getText().toString())) {
					box.performClick();
				}
			}
			android.widget.ListView list = (android.widget.ListView) driver.find("evalua_list");
			list.setSelection(list.getCount() - 1);
			driver.settle();
		}
	}

	/**
	 * Walks the view tree depth first and adds each CheckBox to out, and returns the same list for
	 * chaining. A CheckBox is not searched further.
	 */
	private static java.util.List<CheckBox> checkBoxes(View v, java.util.List<CheckBox> out) {
		if (v instanceof CheckBox) {
			out.add((CheckBox) v);
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				checkBoxes(((ViewGroup) v).getChildAt(i), out);
			}
		}
		return out;
	}

	@Test
	public void myCoachesListsTheTraineesCoaches() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("我的教练");
		assertTrue(driver.current() instanceof TraineeCoachListActivity);
		assertTrue(screen(), screen().contains("林教练"));
		assertTrue(screen().contains("13900000202"));
	}

	@Test
	public void myCoachesInTheOtherArea() throws Exception {
		serve(null);
		loggedIn(LI, true);
		driver.click("我的教练");
		assertTrue(driver.current() instanceof TraineeCoachListWithOutXMActivity);
		assertTrue(screen(), screen().contains("林教练"));
		assertFalse(screen().contains("黄教练"));
	}

	@Test
	public void myCoachesEmptyShowsRetry() throws Exception {
		// Giving 10001 an empty coaches array makes the list come back empty, which shows the
		// retry notice.
		serve(t -> row(t, "students", "10001").add("coaches", new com.google.gson.JsonArray()));
		loggedIn(ZHANG);
		driver.click("我的教练");
		assertTrue(screen(), screen().contains("暂无数据，点击重试"));
	}

	@Test
	public void bookingASlotTakesOnePlace() throws Exception {
		// Moving plan 303 to today makes it appear under today's date in the booking calendar.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		serve(t -> row(t, "plans", "303").addProperty("taskTime", today));
		loggedIn(ZHANG);
		driver.click("我要预约");
		assertTrue(driver.current() instanceof TraineeNeedReserveActivity);
		assertTrue(screen(), screen().contains("科目三夜间灯光"));
		// Switching to the day view keeps the booking screen up.
		driver.click("日");
		assertTrue(driver.current() instanceof TraineeNeedReserveActivity);
		driver.click("科目三夜间灯光");
		assertTrue(driver.current() instanceof TraineeCoachReserveDetailActivity);
		assertTrue(screen(), screen().contains("林教练"));
		driver.click("reserve_would_btn");
		assertTrue(screen(), screen().contains("预约成功，请等待教练确认"));
		ok();
		assertTrue(driver.current() instanceof TraineeNeedReserveActivity);
		// The day part of today's date, with its leading zero dropped by parseInt, is the calendar
		// cell's label; a day part of "07" becomes the label "7".
		driver.click(String.valueOf(Integer.parseInt(today.substring(8))));
		driver.click("科目三夜间灯光");
		// The plan had one place, and the booking took it, so none are left.
		assertEquals("0", ((android.widget.TextView) driver.find("reserve_detail_num_tv")).getText().toString());
		driver.click("reserve_would_btn");
		// The server refuses a second booking of the same plan by the same trainee.
		assertTrue(screen(), screen().contains("您已预约过该计划"));
		ok();
		driver.back();
		driver.back();
		driver.click("我的预约");
		// The booked plan is then listed among the trainee's reservations under this tab.
		driver.click("已完成预约");
		assertTrue(screen(), screen().contains("科目三夜间灯光"));
	}

	@Test
	public void ratingAFinishedReservationMarksItRated() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("我的预约");
		assertTrue(driver.current() instanceof TraineeMyReverseActivity);
		assertTrue(screen(), screen().contains("科目二倒车入库"));
		// The seed holds a finished reservation of 10001 that is not yet rated, so its rate button
		// is shown.
		driver.click("点击评价");
		driver.click("rating_confirm_bt");
		// An empty comment is refused with a message dialog shown over the rating dialog.
		assertTrue(screen(), screen().contains("请填写内容"));
		ok();
		// The rating dialog stays open under the message; the user now writes the comment in it.
		android.app.Dialog rating = ((android.support.v4.app.DialogFragment) ((android.support.v4.app.FragmentActivity) driver.current())
				.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof com.pelteno.dtmos.fragment.RatingDialog).findFirst().get()).getDialog();
		assertTrue(rating.isShowing());
		((android.widget.EditText) rating.findViewById(com.miaxis.dtmos.R.id.rating_comment_et)).setText("讲解细致");
		// The click goes to the dialog's own view, so the test settles the app by itself
		// afterwards.
		rating.findViewById(com.miaxis.dtmos.R.id.rating_confirm_bt).performClick();
		driver.settle();
		assertTrue(screen(), screen().contains("评价成功"));
		ok();
		// After rating, the row shows its rated label in place of the button, and the list still
		// has data.
		assertTrue(screen(), screen().contains("已评价"));
		assertFalse(screen().contains("点击评价"));
		assertFalse(screen().contains("暂无数据"));
	}

	@Test
	public void feedbackChecksLengthAndSends() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("下一页");
		driver.click("投诉建议");
		driver.click("btn4");
		assertTrue(screen(), screen().contains("请输入内容!"));
		ok();
		// Builds a string of 250 copies of one character, one more than the 249-character limit.
		driver.type("feed", new String(new char[250]).replace('\0', '长'));
		driver.click("btn4");
		assertTrue(screen(), screen().contains("输入内容过多,文字上限249个字!"));
		ok();
		driver.type("feed", "希望增加夜间练车时段");
		driver.click("btn4");
		assertTrue(screen(), screen().contains("反馈成功，感谢您的支持!"));
		ok();
		// No reply: the no-data notice, and the loading dialog closes.
		driver.click("投诉建议");
		// Pointing at an address where nothing answers makes the second send get no reply.
		AppDriver.pointAt("http://127.0.0.1:9");
		driver.type("feed", "希望增加夜间练车时段");
		driver.click("btn4");
		assertEquals("无数据", ShadowToast.getTextOfLatestToast());
		// On that path only the toast is shown, and driver.dialog() returns null because no dialog
		// is left open.
		assertEquals(null, driver.dialog());
	}

	@Test
	public void enrolmentPicksCountyAndSchoolAndRefusesTwice() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("下一页");
		driver.click("报名中心");
		assertTrue(screen(), screen().contains("福建省"));
		assertTrue(screen().contains("厦门市"));
		driver.click("next_one");
		// The next step is blocked until a county is chosen.
		assertTrue(screen(), screen().contains("请选择县(区)!"));
		ok();
		driver.click("applyCounty");
		driver.click("思明区");
		driver.click("next_one");
		assertTrue(driver.current() instanceof TraineeSchoolActivity);
		assertTrue(screen(), screen().contains("示例"));
		assertTrue(screen().contains("滨海"));
		// Only the schools of the chosen county are listed.
		assertFalse(screen().contains("第二"));
		driver.type("SearchText", "滨");
		driver.click("searchButton");
		// After the search narrows the list, the school with that phone number is no longer shown.
		assertFalse(screen(), screen().contains("联系电话:0592-5550001"));
		driver.click("滨海");
		assertTrue(driver.current() instanceof TraineeApplyActivity);
		driver.click("submit");
		assertTrue(screen(), screen().contains("姓名不能为空!"));
		ok();
		driver.type("applyName", "林新");
		driver.click("applySex");
		driver.click("男");
		driver.type("applyIdentifyNum", "350203199505050012");
		driver.click("applyCarType");
		driver.click("C2");
		driver.type("applyPhonenum", "13800000099");
		// The id is typed again, cut to 14 digits, after the other fields are filled, so only its
		// format fails the check.
		driver.type("applyIdentifyNum", "35020319950505");
		driver.click("submit");
		assertTrue(screen(), screen().contains("身份证格式错误!"));
		driver.click("确定");
		// Confirming the format error clears the id field, which then shows its hint text in
		// brackets.
		assertTrue(screen(), screen().contains("[请输入身份证号]"));
		driver.type("applyIdentifyNum", "350203199505050012");
		driver.click("submit");
		assertTrue(screen(), screen().contains("报名成功!"));
		driver.click("确定");
		assertTrue(driver.current() instanceof TraineeMainHomeActivity);
		driver.click("下一页");
		driver.click("报名中心");
		driver.click("applyCounty");
		driver.click("思明区");
		driver.click("next_one");
		driver.click("滨海");
		driver.type("applyName", "林新");
		driver.click("applySex");
		driver.click("男");
		driver.type("applyIdentifyNum", "350203199505050012");
		driver.click("applyCarType");
		driver.click("C2");
		driver.type("applyPhonenum", "13800000099");
		driver.click("submit");
		// The same id enrolled again is refused by the server.
		assertTrue(screen(), screen().contains("请勿重复报名!"));
		ok();
		// The school counts the enrolment on its dashboard.
		for (int i = 0; i < 8 && !(driver.current() instanceof MainActivity728); i++) {
			driver.back();
		}
		driver.click("main_school_login");
		driver.type("schoolnumber_title_et", "jx003");
		driver.type("password_title_et", "123456");
		driver.click("login_bt");
		ok();
		// The school's dashboard counts the one enrolment made today.
		assertTrue(screen(), screen().contains("今天总共招收人数1人"));
	}

	@Test
	public void ratingTheSchoolShowsItRated() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("下一页");
		driver.click("驾校评论");
		assertTrue(driver.current() instanceof TraineeSchoolEvaluatedActivity);
		assertTrue(screen(), screen().contains("示例驾校"));
		driver.click("ButtonNotEva");
		assertTrue(driver.current() instanceof TraineeSchoolEvaluateActivity);
		assertTrue(screen(), screen().contains("培训条件"));
		driver.click("tjpj");
		// Submitting before every item is answered only shows a toast.
		assertEquals("请完善内容", ShadowToast.getTextOfLatestToast());
		answerAll("满意");
		driver.click("tjpj");
		assertTrue(screen(), screen().contains("提交评价成功"));
		ok();
		assertTrue(driver.current() instanceof TraineeSchoolEvaluatedActivity);
		assertEquals(View.VISIBLE, driver.current().findViewById(com.miaxis.dtmos.R.id.evaluated).getVisibility());
		// Answering every item with the top option gives a rating of 5, and the check allows 0.01
		// either way.
		assertEquals(5f, ((android.widget.RatingBar) driver.current().findViewById(com.miaxis.dtmos.R.id.coloredRatingBar3)).getRating(), 0.01f);
	}

	@Test
	public void ratingACoachShowsItRated() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("下一页");
		driver.click("教练评价");
		assertTrue(driver.current() instanceof TraineeCoachEvaluatedActivity);
		assertTrue(screen(), screen().contains("林教练"));
		driver.click("评价");
		assertTrue(driver.current() instanceof TraineeCoachEvaluateActivity);
		driver.click("tjpj");
		assertEquals("请完善内容", ShadowToast.getTextOfLatestToast());
		assertTrue(driver.current() instanceof TraineeCoachEvaluateActivity);
		// The unanswered submit shows a toast and no dialog, and the screen stays on the form.
		assertEquals(null, driver.dialog());
		answerAll("一般");
		driver.click("tjpj");
		assertTrue(screen(), screen().contains("提交评价成功"));
		ok();
		assertTrue(driver.current() instanceof TraineeCoachEvaluatedActivity);
		// 10001 has two coaches and one has now been rated, so the unrated notice shows once.
		// split with a limit of -1 keeps trailing empty pieces, so pieces minus one counts every
		// occurrence, even one at the very end.
		assertEquals(screen(), 1, screen().split("您还未评价该教练", -1).length - 1);
	}

	@Test
	public void opinionToACoachReachesTheCoach() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("下一页");
		driver.click("建言献策");
		driver.click("向教练建言");
		assertTrue(driver.current() instanceof TraineeCongressActivity);
		driver.type("inputTitleEt", "练车安排");
		driver.click("submit_trainee_congress_bt");
		// A title alone is not enough; the form also needs the text and a coach.
		assertTrue(screen(), screen().contains("请填写信息完整"));
		ok();
		driver.type("input_congress_et", "希望每周多一次科目三练习");
		driver.click("chooseTeacherTv");
		driver.click("林教练");
		driver.click("submit_trainee_congress_bt");
		assertTrue(screen(), screen().contains("提交成功"));
		ok();
		assertTrue(driver.current() instanceof TraineeMainHomeActivity);
		// Back leaves the trainee home for the main screen, where the coach tile is.
		driver.back();
		driver.click("main_coach_login");
		driver.type("identify_title_et", "350200198001010011");
		driver.type("password_title_et", "123456");
		driver.click("login_bt");
		ok();
		driver.click("学员心声");
		// Logged in as that coach, the opinion shows under the coach's trainee messages.
		assertTrue(screen(), screen().contains("希望每周多一次科目三练习"));
	}

	@Test
	public void moreFunctionsAboutHelpAndPublicPlatform() throws Exception {
		serve(null);
		loggedIn(ZHANG);
		driver.click("下一页");
		driver.click("更多");
		assertTrue(driver.current() instanceof TraineeMoreFunctionActivity);
		driver.click("关于软件");
		// The about screen reports the Android version of the device.
		assertTrue(screen(), screen().matches("(?s).*Android \\d.*"));
		driver.back();
		driver.click("帮助");
		WebView help = (WebView) driver.find("webviewshow");
		// The help page is loaded from the app's assets, and the WebView shadow records which url
		// was loaded last.
		assertEquals("file:///android_asset/help/help.html", shadowOf(help).getLastLoadedUrl());
		driver.back();
		driver.click("注销");
		assertTrue(screen(), screen().contains("确定退出吗?"));
		// Cancel keeps the session, so the trainee home is still there to go back to.
		driver.click("取消");
		driver.back();
		// The first poster of the trainee home opens the public platform on the site.
		android.support.v4.view.ViewPager posters = (android.support.v4.view.ViewPager) driver.find("main_viewpager");
		// The poster's click is called directly on the pager's first child, so the test settles
		// the app itself afterwards.
		posters.getChildAt(0).performClick();
		driver.settle();
		assertTrue(driver.current() instanceof TraineeWebPublicPlatformActivity);
		assertTrue(screen(), screen().contains("公众平台"));
		WebView site = (WebView) driver.find("web_view");
		// The public platform screen opens the site base url of WebServiceApi.
		assertEquals(WebServiceApi.siteBaseUrl, shadowOf(site).getLastLoadedUrl());
	}
}
