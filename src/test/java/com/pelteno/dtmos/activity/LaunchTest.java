/*
 * Checks what happens on a first and a second start, and how the app exits from home. Every test
 * starts from a reset install and points at an address where nothing answers. A first start goes
 * from the splash screen through the guide pages to the home screen and installs the databases;
 * later starts skip the guide.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Start and first-run install, and exit from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private final AppDriver driver = new AppDriver(System.out);

	@Before
	public void setUp() {
		AppDriver.freshInstall();
		// No server answers here: the update check fails and the app goes on without it.
		AppDriver.pointAt("http://127.0.0.1:9");
	}

	/**
	 * After the splash screen settles on a fresh install, the guide opens. Three swipes, then the
	 * start button, lead to the home screen.
	 */
	private void launchToGuideAndHome() {
		driver.start(SplashActivity.class);
		driver.settle();
		assertTrue(driver.current() instanceof GuideViewDemoActivity);
		driver.swipe().swipe().swipe().click("startbutton");
		assertTrue(driver.current() instanceof MainActivity728);
	}

	@Test
	public void firstLaunchShowsGuideInstallsDatabasesAndOpensHome() {
		launchToGuideAndHome();
		// The question database must hold a version row with id 1 and at least one question, and
		// the rules database file must exist.
		File db = new File(AppConfig.databaseDir, "miaxis_new.db");
		SQLiteDatabase questions = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		try {
			assertEquals(1, questions.query("db_versions", null, "id = 1", null, null, null, null).getCount());
			assertTrue(questions.query("question", null, null, null, null, null, null).getCount() > 0);
		} finally {
			questions.close();
		}
		assertTrue(new File(AppConfig.transRulesDbPath).exists());
		assertTrue(driver.describe().contains("驾校排名"));
	}

	@Test
	public void secondLaunchGoesStraightHome() {
		// Nothing is reset between the two launches, so the first run's saved state is what sends
		// the second one straight to the home screen.
		launchToGuideAndHome();
		driver.current().finish();
		driver.start(SplashActivity.class);
		driver.settle();
		assertTrue(driver.current() instanceof MainActivity728);
	}

	@Test
	public void backOnHomeAsksAndExits() {
		launchToGuideAndHome();
		driver.back();
		assertTrue(driver.describe().contains("确定退出吗?"));
		// The exit goes through clickToExit, which must report 0. Afterwards there is either no
		// current activity or it is finishing.
		assertEquals(0, driver.clickToExit("确定"));
		assertTrue(driver.current() == null || driver.current().isFinishing());
	}
}
