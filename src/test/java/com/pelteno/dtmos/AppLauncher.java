/*
 * Runs the app from a plain main method by handing this class to JUnit under Robolectric. The
 * single test points the app at a server, resets the install, opens the splash screen, and then
 * replays the steps given in the -Dsteps property.
 */
package com.pelteno.dtmos;

import com.pelteno.dtmos.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app under Robolectric as its host. Sets the server setting
 * (-Dserver, the stub server's address), launches the manifest's launcher activity on a fresh
 * install, follows each activity it starts and prints what each screen shows. -Dsteps takes what a
 * user does, separated by ';': "click:TEXT", "type:ID:TEXT", "back", "wait:MILLIS", "launch".
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AppLauncher.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		// The exit code is 0 only when the test passed, so a calling script can tell the outcome;
		// every failure's stack trace is printed first.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		AppDriver.pointAt(System.getProperty("server", "http://127.0.0.1:8089"));
		AppDriver.freshInstall();
		AppDriver driver = new AppDriver(System.out);
		driver.start(SplashActivity.class);
		driver.settle();
		// When -Dsteps is unset, the split yields one empty step, which is skipped. Blank steps
		// are skipped and the rest are trimmed, so "back; click:OK;" runs two steps.
		for (String step : System.getProperty("steps", "").split(";")) {
			if (!step.trim().isEmpty()) {
				driver.step(step.trim());
			}
		}
	}
}
