/*
 * Drives the trainee flows end to end through AppDriver, against a stub server started fresh for
 * each test, and checks what shows on screen, in toasts, in saved preferences, in the local record
 * table and in the server's own store. Each test begins with freshInstall and a new server in
 * setUp. Most tests then reach the trainee home through loggedIn, which chains home and login. The
 * app keeps its state in statics such as AppConfig and MenuItems, so setUp resets what a test
 * relies on. tearDown stops the app's services before the server.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDriver;
import com.pelteno.dtmos.db.TrainRecordDao;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Trainee jobs from the home screen against the stub server with its seed trainees: log in, the
 * trainee home, personal centre, training records, timed practice, upload, activation, log out,
 * exit and the push client id.
 */
@RunWith(RobolectricTestRunner.class)
public class TraineeJobsTest {

	/** Seed trainee 10001 (activated, 120 uploaded minutes) and 10002 (not activated). */
	private static final String ZHANG = "35020019900101001x";
	/**
	 * Both ids are typed into the login form as they stand; ZHANG ends in a lower-case x, which
	 * the first test uses to tell the stored user name from the typed one.
	 */
	private static final String LI = "350200199001010011";

	/** A running clock never lets a screen settle: each step waits at most this long. */
	private final AppDriver driver = new AppDriver(System.out).settleWithin(5000);
	/**
	 * A new server per test, assigned in setUp and stopped in tearDown.
	 */
	private StubServer server;

	@Before
	public void setUp() {
		AppDriver.freshInstall();
		server = AppDriver.serve();
		// The menu titles are a static array that outlives a test, and the timing flow shows other
		// labels in that slot. Restoring the start label keeps clicks on "开始计时" finding the tile.
		MenuItems.traineeMenuTitles[1] = "开始计时";
	}

	@After
	public void tearDown() {
		// Services are stopped first, so a time service left running by a timing test does not
		// carry into the next test.
		driver.stopServices();
		server.stop();
	}

	private void home() {
		// The launch chain is LaunchTest's; these jobs start on the home screen.
		driver.start(MainActivity728.class);
		// Waits for the home screen's startup work to finish, so the first click finds its views.
		driver.settle();
	}

	private void login(String id, String password) {
		driver.click("main_trainee_login");
		// The home tile must open the login screen before anything is typed, or the typed ids
		// would land on the wrong views.
		assertTrue(driver.current() instanceof LoginActivity);
		driver.type("identify_title_et", id);
		driver.type("password_title_et", password);
		driver.click("login_bt");
	}

	/** Logs in through the home tile (area 1) and lands on the trainee home. */
	private void loggedIn(String id) {
		home();
		login(id, "123456");
		// Passing driver.describe() as the message puts the whole screen into the failure report
		// when the expected text is missing.
		assertTrue(driver.describe(), driver.describe().contains("登陆成功"));
		// Dismissing the success dialog is what moves the app on to the trainee home.
		driver.click("widget_dialog_positive");
		assertTrue(driver.describe(), driver.current() instanceof TraineeMainHomeActivity);
	}

	private String toast() {
		// Returns the text of the most recent toast, so each check has to follow straight after
		// the step that shows its toast.
		return ShadowToast.getTextOfLatestToast();
	}

	private int localRecords() {
		// Counts the saved records of whichever trainee AppConfig.studentId names at call time, so
		// it only means something while a trainee is logged in.
		return new TrainRecordDao(RuntimeEnvironment.getApplication()).queryRecords(AppConfig.studentId).size();
	}

	@Test
	public void logInFromHomeTileOpensTraineeHome() {
		loggedIn(ZHANG);
		assertTrue(driver.describe().contains("学员"));
		assertTrue(driver.describe().contains("个人中心"));
		PrefsHelper prefs = new PrefsHelper(RuntimeEnvironment.getApplication(), PrefsHelper.LOGIN_INFO);
		assertEquals("10001", prefs.getString("stuId", ""));
		// The stored user name ends in an upper-case X while ZHANG was typed with a lower-case x,
		// so the login path saves it upper-cased.
		assertEquals("35020019900101001X", prefs.getString("userName", ""));
		assertEquals("张三", prefs.getString("stuName", ""));
		assertEquals("3502001", prefs.getString("jxbh", ""));
		assertEquals("1", prefs.getString("logintype", ""));
		// MenuItems.placeholder keeps the id exactly as typed, lower-case x and all.
		assertEquals(ZHANG, MenuItems.placeholder);
	}

	@Test
	public void logInRefusesEmptyIdAndWrongPassword() {
		home();
		// An empty id is refused before any request is made, and the message stays up until the
		// dialog button is pressed.
		login("", "123456");
		assertTrue(driver.describe().contains("身份证号不能为空!"));
		driver.click("widget_dialog_positive");
		driver.type("identify_title_et", ZHANG);
		driver.type("password_title_et", "654321");
		driver.click("login_bt");
		assertTrue(driver.describe().contains("密码错误!"));
		assertTrue(driver.current() instanceof LoginActivity);
		// A wrong password leaves the app on the login screen and never sets the logged-in flag.
		assertFalse(AppConfig.loggedIn);
		// Logged in, but the profile can't be had: the loading dialog closes with the error.
		driver.click("widget_dialog_positive");
		driver.type("password_title_et", "123456");
		driver.click("login_bt");
		// The correct login has already gone through. Pointing the app at an address where nothing
		// answers makes the profile fetch fail, and that fetch starts when the success dialog is
		// dismissed on the next line.
		AppDriver.pointAt("http://127.0.0.1:9");
		driver.click("widget_dialog_positive");
		assertTrue(driver.current() instanceof LoginActivity);
		// The loading dialog has to be closed on the failure path, or it would stay over the login
		// screen.
		assertFalse(((LoginActivity) driver.current()).getLoadingDialog().isShowing());
	}

	@Test
	public void otherAreaLogsInThroughStuLoginAndHidesTiming() {
		home();
		driver.click("main_trainee_login");
		driver.click("choose_area_et");
		// Picking the other area sends the login through the other path, which the stored login
		// type 2 confirms further down.
		driver.click("其他地区");
		assertTrue(driver.describe().contains("其他地区"));
		driver.type("identify_title_et", LI);
		driver.type("password_title_et", "123456");
		driver.click("login_bt");
		driver.click("widget_dialog_positive");
		assertTrue(driver.current() instanceof TraineeMainHomeActivity);
		assertEquals("2", new PrefsHelper(RuntimeEnvironment.getApplication(), PrefsHelper.LOGIN_INFO).getString("logintype", ""));
		driver.click("开始计时");
		// Timing is refused for login type 2 even though the tile is still shown.
		assertTrue(driver.describe().contains("您所在地区未使用该功能"));
	}

	@Test
	public void homeMenuPagesAndOpensTheorySubMenu() {
		loggedIn(ZHANG);
		driver.click("上一页");
		// Paging back from the first page only shows a toast; the same happens on the last page
		// below.
		assertEquals("当前已是首页", toast());
		driver.click("下一页");
		// The logout tile is on the second page, which the logout test relies on when it pages
		// forward.
		assertTrue(driver.describe().contains("注销"));
		driver.click("下一页");
		assertEquals("当前已是尾页", toast());
		driver.click("上一页");
		driver.click("理论学习");
		assertTrue(driver.describe().contains("科目一"));
		// The theory sub-menu takes the place of the main grid, and back brings the grid again.
		assertFalse(driver.describe().contains("个人中心"));
		driver.back();
		assertTrue(driver.current() instanceof TraineeMainHomeActivity);
		assertTrue(driver.describe().contains("个人中心"));
	}

	@Test
	public void personalCentreShowsProgressUserInfoAndTrainingRecords() {
		loggedIn(ZHANG);
		driver.click("个人中心");
		assertTrue(driver.current() instanceof TraineePersonalCenterActivity);
		// The seed holds 120 uploaded minutes for 10001, which the personal centre reports as 2
		// hours.
		assertEquals("已训练2小时", toast());
		driver.click("个人信息");
		assertTrue(driver.describe(), driver.describe().contains("张三"));
		assertTrue(driver.describe().contains("C2"));
		driver.back();
		driver.click("培训信息");
		assertTrue(driver.current() instanceof TraineeTrainInfoActivity);
		assertTrue(driver.describe(), driver.describe().contains("2小时"));
		driver.click("理论");
		assertTrue(driver.current() instanceof TraineeTrainDetailInfoActivity);
		assertTrue(driver.describe(), driver.describe().contains("2024-05-01 08:00:00"));
		assertTrue(driver.describe().contains("120分钟"));
		driver.back();
		// The not-uploaded theory entry is empty because this trainee has no local records yet.
		driver.click("理论(未上传)");
		assertTrue(driver.describe().contains("无训练明细"));
		// The system brings the detail screen back alone, as after its process was ended.
		TraineeTrainInfoActivity.subject1TheoryInfos = null;
		driver.start(new android.content.Intent(RuntimeEnvironment.getApplication(), TraineeTrainDetailInfoActivity.class).putExtra("flag", 1));
		driver.settle();
		assertTrue(driver.describe(), driver.describe().contains("无训练明细"));
	}

	@Test
	public void timedPracticeRunsSavesAndUploadsItsRecord() {
		loggedIn(ZHANG);
		driver.click("学时上传");
		// With no local records, upload stops at a notice, and the timing start below is what
		// creates one.
		assertTrue(driver.describe().contains("本地无训练明细!"));
		driver.click("widget_dialog_positive");
		driver.click("开始计时");
		assertTrue(AppConfig.examMode);
		assertTrue(AppUtils.isTimeServiceRunning(driver.current()));
		// The practice clock is shown in brackets and is still inside its first minute, for
		// example "(0:00:04)".
		assertTrue(driver.describe(), driver.describe().matches("(?s).*\\(0:00:\\d\\d\\).*"));
		driver.back();
		driver.click("学时上传");
		// Upload is refused while the time service runs, so timing has to end before the record
		// can be sent.
		assertTrue(driver.describe().contains("正在计时练习,无法上传训练明细!"));
		driver.click("widget_dialog_positive");
		driver.click("结束练习");
		assertFalse(AppUtils.isTimeServiceRunning(driver.current()));
		assertTrue(driver.describe().contains("计时练习结束,是否同步数据！"));
		// Ending the practice stops the service and saves exactly one local record before the sync
		// prompt.
		assertEquals(1, localRecords());
		driver.click("同步");
		assertEquals("学时上传成功!", toast());
		// A successful sync removes the local record, so the count drops from 1 to 0.
		assertEquals(0, localRecords());
		assertTrue(driver.describe().contains("开始练习"));
		driver.click("个人中心");
		// The seed's 120 minutes plus the synced practice, counted as one minute, give 121
		// minutes, shown as 2 hours 1 minute.
		assertEquals("已训练2小时1分钟", toast());
	}

	@Test
	public void activationUnlocksTimingForANewTrainee() {
		loggedIn(LI);
		driver.click("开始计时");
		// LI is the trainee without an activated card, so timing sends him to activation first.
		assertTrue(driver.describe().contains("激活码卡未启用,请激活!"));
		driver.click("确定");
		assertTrue(driver.current() instanceof TraineeActivateActivity);
		driver.click("submit");
		assertTrue(driver.describe().contains("序列号或密码不能为空！"));
		driver.click("widget_dialog_positive");
		driver.type("serialnum", "SN0002");
		driver.type("serialpass", "0002");
		driver.click("submit");
		// The card tried here is held by another trainee on the stub server, so it is refused.
		assertTrue(driver.describe().contains("该激活码卡已被其他学员激活！"));
		driver.click("widget_dialog_positive");
		driver.type("serialpass", "9999");
		// The password is typed before the serial number; each field is typed on its own, so the
		// order does not matter.
		driver.type("serialnum", "SN0001");
		driver.click("submit");
		assertTrue(driver.describe().contains("该激活码卡无效！"));
		driver.click("widget_dialog_positive");
		driver.type("serialpass", "0001");
		driver.click("submit");
		// The right pair for the card activates it, and the dialog then offers to start timing
		// straight away.
		assertTrue(driver.describe().contains("激活码激活成功,是否开始培训计时？"));
		driver.click("是");
		assertTrue(driver.current() instanceof TraineeMainHomeActivity);
		// Answering yes returns to the trainee home with the time service already running and exam
		// mode on.
		assertTrue(AppUtils.isTimeServiceRunning(driver.current()));
		assertTrue(AppConfig.examMode);
	}

	@Test
	public void logOutSyncsUnsyncedRecordsFirst() {
		loggedIn(ZHANG);
		driver.click("开始计时");
		driver.back();
		driver.click("结束练习");
		// Cancelling the sync prompt leaves the record stored locally, which logout then has to
		// deal with.
		driver.click("取消");
		assertEquals(1, localRecords());
		driver.click("下一页");
		driver.click("注销");
		driver.click("是");
		// Logout checks for unsynced records before it ends the session.
		assertTrue(driver.describe().contains("有数据未同步,是否同步！"));
		driver.click("同步");
		assertEquals("学时上传成功!", toast());
		assertFalse(AppConfig.loggedIn);
		// The trainee is logged out by now, so the query uses the literal id 10001 rather than
		// AppConfig.studentId.
		assertEquals(0, new TrainRecordDao(RuntimeEnvironment.getApplication()).queryRecords("10001").size());
		// The sync path ends the session but leaves this screen up, so a second logout, with
		// nothing left to sync, is what returns to the main screen.
		driver.click("注销");
		driver.click("是");
		// After logout the trainee tile opens the login form again, not the trainee home.
		assertTrue(driver.current() instanceof MainActivity728);
		driver.click("main_trainee_login");
		assertTrue(driver.current() instanceof LoginActivity);
	}

	@Test
	public void exitWhileTimingStopsItAndSyncsBeforeClosing() {
		loggedIn(ZHANG);
		driver.click("开始计时");
		driver.back();
		// Two backs leave the timing screen and the trainee home while the time service keeps
		// running.
		driver.back();
		assertTrue(driver.current() instanceof MainActivity728);
		driver.back();
		// Confirming exit while timing stops the service and turns the exit into a sync prompt.
		driver.click("确定");
		assertFalse(AppUtils.isTimeServiceRunning(driver.current()));
		assertTrue(driver.describe().contains("计时练习结束,是否同步数据！"));
		// clickToExit presses the button and reports how the app closed; 0 is the expected result
		// after syncing.
		assertEquals(0, driver.clickToExit("同步"));
		assertEquals(0, new TrainRecordDao(RuntimeEnvironment.getApplication()).queryRecords("10001").size());
	}

	@Test
	public void pushClientIdIsSavedForTheLoggedInTrainee() throws Exception {
		// Before login the server holds no client id for this user, so the lookup returns null.
		assertNull(imeiOf(ZHANG));
		loggedIn(ZHANG);
		String clientId = imeiOf(ZHANG);
		assertNotNull(clientId);
		assertFalse(clientId.isEmpty());
	}

	/** The push client id the server holds for a user (what saveAppImei stored). */
	private String imeiOf(String userName) throws Exception {
		// Reads the private store field of StubServer through reflection, then its all method, to
		// list the rows of the imeis table. Each row is a JsonObject carrying userName and imei.
		// The first row whose userName equals the argument exactly gives the result, and null
		// means no row matched.
		java.lang.reflect.Field f = StubServer.class.getDeclaredField("store");
		f.setAccessible(true);
		Object store = f.get(server);
		java.lang.reflect.Method all = store.getClass().getDeclaredMethod("all", String.class);
		all.setAccessible(true);
		for (Object row : (java.util.List<?>) all.invoke(store, "imeis")) {
			com.google.gson.JsonObject o = (com.google.gson.JsonObject) row;
			if (userName.equals(o.get("userName").getAsString())) {
				return o.get("imei").getAsString();
			}
		}
		return null;
	}
}
