/*
 * Checks the update offer made during launch, and the download and install that follow, against
 * the stub server. serveNewRelease writes a copy of the seed with a higher app version, so the
 * launch check finds a newer release, while the shared seed gives the no-offer case. Whatever
 * AppDriver prints goes to the console and into seen, so a test can read the install request the
 * host was asked for. The download is then checked through the saved package file and the
 * notification it leaves.
 */
package com.pelteno.dtmos.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** The launcher's update check against the stub server, the offered download and its install. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

	/**
	 * Collects the driver's output so a test can read what the host printed.
	 */
	private final ByteArrayOutputStream seen = new ByteArrayOutputStream();
	/**
	 * Every byte is written both to the console and to seen; the true argument makes the
	 * PrintStream flush on each println.
	 */
	private final AppDriver driver = new AppDriver(new PrintStream(new OutputStream() {
		@Override
		public void write(int b) {
			System.out.write(b);
			seen.write(b);
		}
	}, true));
	private StubServer server;

	@Before
	public void setUp() {
		AppDriver.freshInstall();
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	/** The stub server with the seed data, its app version raised to 9.9 (a new release is out). */
	private void serveNewRelease() throws Exception {
		File dir = Files.createTempDirectory("seed").toFile();
		String seed = new String(Files.readAllBytes(new File("stubs/server/data/seed.json").toPath()), StandardCharsets.UTF_8);
		// Only the first version field is replaced, and the new value is higher than the app's own
		// version.
		String released = seed.replaceFirst("\"version\": \"[^\"]*\"", "\"version\": \"9.9\"");
		// If the pattern matched nothing, the copy would equal the seed and the test would
		// silently serve the current version, so this fails first.
		assertFalse(released.equals(seed));
		Files.write(new File(dir, "seed.json").toPath(), released.getBytes(StandardCharsets.UTF_8));
		// The new server's site url is then given to the app through pointAt.
		server = StubServer.start(0, dir);
		AppDriver.pointAt(server.siteUrl());
	}

	/** First launch (guide), then the launch that goes home through the update check. */
	private void launchTwice() {
		driver.start(SplashActivity.class);
		driver.settle();
		// The user swipes through the guide to its last page and starts.
		ViewPager guide = (ViewPager) driver.find("guidePages");
		// Jumps straight to the last guide page, where the start button is.
		guide.setCurrentItem(guide.getAdapter().getCount() - 1);
		driver.settle();
		driver.click("startbutton");
		driver.step("launch");
		// After start, the update check has to finish on the main screen.
		assertTrue(driver.current() instanceof MainActivity728);
	}

	@Test
	public void newReleaseIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
		serveNewRelease();
		launchTwice();
		assertTrue(driver.describe().contains("发现新版本，是否更新？"));
		// Choosing update downloads the package and then asks the system to install it.
		driver.click("更新");

		// The host prints the install request it gets: view the downloaded package.
		String asked = seen.toString(StandardCharsets.UTF_8.name());
		// The install request has to be a view intent on a file url with the package archive type.
		assertTrue(asked, asked.matches("(?s).*the app asks the system for: Intent \\{ act=android.intent.action.VIEW dat=file:/\\S*"
				+ " typ=application/vnd.android.package-archive.*"));
		File apk = new File(AppConfig.appDataDir, "pelteno.apk");
		// The downloaded file has to be a real archive with a VERSION entry, not an error page
		// saved under the package name.
		try (ZipFile zip = new ZipFile(apk)) {
			assertNotNull(zip.getEntry("VERSION"));
		}
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Builds notification 0 from its RemoteViews so its text views can be read.
		View shown = shadowOf(nm).getNotification(0).contentView.apply(app, null);
		assertEquals("下载完成，请点击安装", ((TextView) shown.findViewById(R.id.text)).getText().toString());
		// Text shown once the download has reached 100%.
		assertEquals("100%", ((TextView) shown.findViewById(R.id.tv)).getText().toString());
	}

	@Test
	public void currentVersionGoesHomeWithoutOfferAndTheManualCheckSaysSo() {
		server = AppDriver.serve();
		launchTwice();
		// With the seed's own version, the launch reaches the main screen with no dialog.
		assertNull(driver.dialog());

		// The more screen is started on its own with the title extra it expects, skipping login.
		Intent more = new Intent(RuntimeEnvironment.getApplication(), TraineeMoreFunctionActivity.class);
		more.putExtra("titleName", "更多");
		driver.start(more);
		driver.click("checkupdate_layout");
		assertTrue(driver.describe().contains("已是最新版本"));
	}
}
