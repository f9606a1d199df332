/*
 * Drives the app in Robolectric as the device would. It keeps its own stack of activity
 * controllers, starts each activity and service the app asks for, destroys finished ones, and
 * publishes the running services to the ActivityManager shadow. Every user action ends with
 * settle(), which idles the main looper and waits until the screen text stays the same and no app
 * thread is running. It then prints any new screen or toast to out. Static helpers point the app
 * at the stub server and wipe the app's state between tests.
 */
package com.pelteno.dtmos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelteno.dtmos.webservice.ServiceClient;
import com.pelteno.dtmos.webservice.WebServiceApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import java.io.File;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the host's part for the launcher and the tests: starts activities the way the system does,
 * follows each activity the app starts, lets its threads and the main looper run, and reads or
 * touches what a screen shows, as a user would.
 */
public class AppDriver {

	/**
	 * Activity controllers in start order; the last one is the screen on top.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Running services keyed by class name, in start order, with one controller per class.
	 */
	private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.LinkedHashMap<>();
	private final PrintStream out;
	/**
	 * The last printed screen text, so that print() writes a screen only when it changes.
	 */
	private String lastScreen = "";
	private Toast lastToast;

	public AppDriver(PrintStream out) {
		this.out = out;
		// The device: its external storage is mounted, as a phone's is.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
	}

	/** The host's setting: the app's server addresses point at the stub server at base (http://host:port). */
	public static void pointAt(String base) {
		// Each field is the base address plus the path the app uses for that service.
		ServiceClient.serviceUrl = base + "/jxglptwebservice/services/CommonService?wsdl";
		WebServiceApi.commonServiceWsdl = base + "/androidwebservice/services/CommonService?wsdl";
		WebServiceApi.siteBaseUrl = base;
		WebServiceApi.projectBaseUrl = base + "/xmjp";
		WebServiceApi.publicBaseUrl = base + "/xmpublic";
	}

	/** Starts the stub server on a free loopback port and points the app at it. */
	public static StubServer serve() {
		try {
			// Port 0 lets the system choose a free port, and siteUrl then carries the real one.
			StubServer server = StubServer.start(0);
			pointAt(server.siteUrl());
			return server;
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A fresh install: the app's data directory exists and holds nothing yet. */
	public static void freshInstall() {
		// Clears the parent of the database directory, so everything stored beside the database
		// goes too.
		File dir = new File(AppConfig.databaseDir).getParentFile();
		deleteTree(dir);
		dir.mkdirs();
		// A new process: the session state an earlier test's app left in memory is gone.
		AppConfig.loggedIn = false;
		AppConfig.trainingMode = false;
		AppConfig.practiceMode = false;
		AppConfig.examMode = false;
		AppConfig.syncPending = false;
		AppConfig.dataReady = false;
		AppConfig.studentId = null;
		AppConfig.accountName = null;
		AppConfig.currentStudent = null;
		AppConfig.currentUserId = null;
		AppConfig.trainStartTime = null;
	}

	private static void deleteTree(File f) {
		// Children go first, because a directory is deleted only when it is empty; listFiles
		// returns null for plain files and missing paths.
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteTree(c);
			}
		}
		f.delete();
	}

	public Activity start(Class<? extends Activity> cls) {
		return start(new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	public Activity start(Intent intent) {
		if (!stack.isEmpty()) {
			// The screen underneath is paused before the new one starts, as on a device.
			top().pause();
		}
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		// setup() takes the activity through create, start and resume and makes it visible.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		stack.add(c);
		return c.get();
	}

	private ActivityController<? extends Activity> top() {
		return stack.get(stack.size() - 1);
	}

	public Activity current() {
		return stack.isEmpty() ? null : top().get();
	}

	/** Runs the app until its screen has stayed the same for a while with no app thread busy. */
	public AppDriver settle() {
		return settle(settleMillis);
	}

	private long settleMillis = 20000;

	/** The longest a step waits for the screen to settle (a running clock in a title never settles). */
	public AppDriver settleWithin(long millis) {
		settleMillis = millis;
		return this;
	}

	public AppDriver settle(long maxMillis) {
		// A settle ends either at the deadline or once 700 ms pass with no change.
		long end = System.currentTimeMillis() + maxMillis;
		long stableSince = System.currentTimeMillis();
		String seen = null;
		while (System.currentTimeMillis() < end) {
			// Each pass advances the main looper's clock by 100 ms, so posted and delayed work
			// runs.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			boolean changed = follow();
			String screen = describe();
			// Any started or finished activity, new text or busy app thread restarts the stable
			// interval.
			if (changed || !screen.equals(seen) || appThreadBusy()) {
				seen = screen;
				stableSince = System.currentTimeMillis();
			} else if (System.currentTimeMillis() - stableSince > 700) {
				break;
			}
			// A real pause, so background threads get time to work.
			sleep(50);
		}
		print();
		return this;
	}

	/** Starts the activities the app asked for and drops the finished ones. */
	private boolean follow() {
		boolean changed = false;
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				// An intent with no target component can't be started here, so it is only logged.
				out.println("-- the app asks the system for: " + next);
				continue;
			}
			start(next);
			changed = true;
		}
		followServices();
		// Walked from the top down so that removals don't shift the indexes still to visit.
		for (int i = stack.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = stack.get(i);
			if (c.get().isFinishing()) {
				c.pause().stop().destroy();
				stack.remove(i);
				changed = true;
				// After the removal, i equals the size only if the removed activity was on top;
				// only then does the new top resume.
				if (i == stack.size() && !stack.isEmpty()) {
					top().resume();
				}
			}
		}
		return changed;
	}

	/** Ends the services still running when the app's process goes away (their timers are real threads). */
	public void stopServices() {
		for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> c : services.values()) {
			c.destroy();
		}
		services.clear();
	}

	/** Creates the services the app starts and destroys the ones it stops, as the system does, and lists the running ones. */
	private void followServices() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent svc;
		boolean changed = false;
		while ((svc = shadowOf(app).getNextStartedService()) != null) {
			String name = svc.getComponent().getClassName();
			// A repeat start of a service that is already running is dropped, so its
			// onStartCommand runs only once.
			if (!services.containsKey(name)) {
				try {
					services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), svc).create().startCommand(0, 1));
				} catch (ClassNotFoundException e) {
					throw new IllegalStateException(e);
				}
				changed = true;
			}
		}
		while ((svc = shadowOf(app).getNextStoppedService()) != null) {
			org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.remove(svc.getComponent().getClassName());
			if (c != null) {
				c.destroy();
				changed = true;
			}
		}
		if (changed) {
			List<android.app.ActivityManager.RunningServiceInfo> running = new ArrayList<>();
			for (String name : services.keySet()) {
				android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
				info.service = new android.content.ComponentName(app, name);
				running.add(info);
			}
			// Lets the app's own running-service lookups see exactly the services created here.
			shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setServices(running);
		}
	}

	private static boolean appThreadBusy() {
		for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			// Skips the calling thread, whose stack passes through the app while it drives it.
			if (e.getKey() == Thread.currentThread()) {
				continue;
			}
			for (StackTraceElement s : e.getValue()) {
				// Any frame in the app's package counts as busy, except frames of this driver's
				// own classes.
				if (s.getClassName().startsWith("com.pelteno.dtmos.")
						&& !s.getClassName().startsWith("com.pelteno.dtmos.AppDriver")) {
					return true;
				}
			}
		}
		return false;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag so the caller can still see it.
			Thread.currentThread().interrupt();
		}
	}

	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// The latest dialog counts only while it is still showing.
		return d != null && d.isShowing() ? d : null;
	}

	/** Clicks the view showing this text (or with this id name), in the dialog on top if there is one. */
	public AppDriver click(String label) {
		View v = find(label);
		if (v == null) {
			throw new AssertionError("nothing shows \"" + label + "\" on\n" + describe());
		}
		out.println(">> click " + label);
		View row = v;
		// Climbs from the matched label to the nearest clickable ancestor. It stops below an
		// AdapterView, because list rows are not clickable themselves.
		while (!row.isClickable() && !row.hasOnClickListeners() && row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) {
			row = (View) row.getParent();
		}
		if (!row.isClickable() && !row.hasOnClickListeners() && row.getParent() instanceof android.widget.AdapterView) {
			// A row of a list or grid: the tap goes to the list's item listener.
			android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
			int pos = list.getPositionForView(row);
			// The item id comes from the adapter, as a real tap would supply it.
			list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
		} else {
			// A tap on a label lands on the nearest view that takes clicks.
			row.performClick();
		}
		return settle();
	}

	/** Clicks what ends the app and returns the exit status it asked for, or -1 if it asked none. */
	public int clickToExit(String label) {
		final int[] status = {-1};
		SecurityManager saved = System.getSecurityManager();
		// Catches System.exit: checkExit records the status and throws. The empty checkPermission
		// allows every other check, including putting back the saved manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			click(label);
		} catch (SecurityException expected) {
			// The app's System.exit, stopped here so that the host goes on.
		} finally {
			System.setSecurityManager(saved);
		}
		return status[0];
	}

	public AppDriver type(String idName, String text) {
		View v = find(idName);
		if (!(v instanceof EditText)) {
			throw new AssertionError("no input " + idName + " on\n" + describe());
		}
		out.println(">> type " + idName + " = " + text);
		((EditText) v).setText(text);
		return this;
	}

	public AppDriver back() {
		out.println(">> back");
		Activity a = current();
		Dialog d = dialog();
		// A showing dialog takes the back key before the activity does.
		if (d != null) {
			d.onBackPressed();
		} else {
			// Down and then up, as a hardware key sends them.
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		return settle();
	}

	/** Swipes the first pager on the screen to its next page. */
	public AppDriver swipe() {
		out.println(">> swipe");
		ViewPager pager = pager(current().getWindow().getDecorView());
		// Moves one page forward on the first pager found depth-first in the window.
		pager.setCurrentItem(pager.getCurrentItem() + 1);
		return settle();
	}

	private static ViewPager pager(View v) {
		if (v instanceof ViewPager) {
			return (ViewPager) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				ViewPager found = pager(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** One step of the launcher's script: "click:TEXT", "type:ID:TEXT", "swipe", "back", "wait:MILLIS" or "launch". */
	public void step(String step) {
		// The limit of 3 keeps colons inside typed text: "type:name:a:b" types "a:b" into name.
		String[] p = step.split(":", 3);
		switch (p[0].trim()) {
		case "click":
			click(p[1]);
			break;
		case "type":
			type(p[1], p[2]);
			break;
		case "swipe":
			swipe();
			break;
		case "back":
			back();
			break;
		case "wait":
			// Waits at most that many milliseconds and ends early once the screen settles.
			settle(Long.parseLong(p[1]));
			break;
		case "launch":
			// The user leaves the screen on top and opens the app again from its icon.
			current().finish();
			start(com.pelteno.dtmos.activity.SplashActivity.class);
			settle();
			break;
		default:
			throw new IllegalArgumentException("unknown step " + step);
		}
	}

	public View find(String label) {
		Dialog d = dialog();
		// The dialog is searched first, so its buttons win over matching text behind it.
		View v = d != null ? find(d.getWindow().getDecorView(), label) : null;
		if (v == null && current() != null) {
			v = find(current().getWindow().getDecorView(), label);
		}
		return v;
	}

	private static View find(View v, String label) {
		// Hidden or gone views and all their children never match.
		if (v.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Matches either the view's id entry name or its trimmed text; the first match in
		// depth-first order wins.
		if (label.equals(idName(v)) || (v instanceof TextView && label.equals(((TextView) v).getText().toString().trim()))) {
			return v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				View found = find(g.getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String idName(View v) {
		try {
			// A view with no id (NO_ID is -1), or with an id missing from the resources, has no
			// name.
			return v.getId() <= 0 ? null : v.getResources().getResourceEntryName(v.getId());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The texts a user sees now: the screen, then the dialog on top and the last toast. */
	public String describe() {
		StringBuilder sb = new StringBuilder();
		Activity a = current();
		if (a == null) {
			return "(no screen)";
		}
		sb.append("== ").append(a.getClass().getSimpleName()).append('\n');
		texts(a.getWindow().getDecorView(), sb);
		Dialog d = dialog();
		if (d != null) {
			sb.append("  -- dialog --\n");
			texts(d.getWindow().getDecorView(), sb);
		}
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			String text = t.getText().toString().trim();
			// An empty input shows its hint in brackets, so the printout tells empty fields apart.
			if (text.isEmpty() && t instanceof EditText && t.getHint() != null) {
				text = "[" + t.getHint() + "]";
			}
			if (!text.isEmpty()) {
				String id = idName(v);
				// Newlines become spaces so that each text stays on one output line.
				sb.append("  ").append(text.replace('\n', ' '));
				if (id != null) {
					sb.append("   (").append(id).append(')');
				}
				sb.append('\n');
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				texts(g.getChildAt(i), sb);
			}
		}
	}

	private void print() {
		String screen = describe();
		if (!screen.equals(lastScreen)) {
			out.print(screen);
			lastScreen = screen;
		}
		Toast t = ShadowToast.getLatestToast();
		// Toasts are compared by identity, so the same toast is printed only once.
		if (t != null && t != lastToast) {
			out.println("  -- toast: " + ShadowToast.getTextOfLatestToast());
			lastToast = t;
		}
	}
}
