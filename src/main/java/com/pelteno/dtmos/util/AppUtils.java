/*
 * Static helpers for hashing, connectivity and service checks, date comparison and formatting,
 * window flags and storage paths. The only shared state is the last-click timestamp behind
 * isRepeatClick, guarded by the class lock.
 */
package com.pelteno.dtmos.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.SystemClock;
import android.view.WindowManager;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.service.TimeService;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具方法
 */
public class AppUtils {

	/** 两次点击的最短间隔（毫秒） */
	private static final long REPEAT_CLICK_INTERVAL = 1000;

	/**
	 * Elapsed realtime of the latest isRepeatClick call, shared by the whole app; 0 means there
	 * has been no call yet.
	 */
	private static long lastClickTime;

	/** UTF-8字节的MD5，32位小写十六进制 */
	public static String md5(String text) {
		try {
			// MD5 and UTF-8 are required on every Java platform, so the catch blocks below turn a
			// failure that cannot occur into an unchecked exception rather than a checked one.
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder(32);
			for (byte b : digest) {
				// b & 0xff turns the signed byte into 0..255, e.g. -1 becomes 255 and prints ff;
				// %02x pads 10 to 0a, so the result keeps 32 characters.
				sb.append(String.format(Locale.US, "%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** 当前是否有已连接的网络 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		// Null when there is no default network, which counts as not connected.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** 计时服务是否在运行 */
	public static boolean isTimeServiceRunning(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		// Integer.MAX_VALUE asks for every running service; the match below is on the full class
		// name of TimeService.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : services) {
			if (TimeService.class.getName().equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/** 两个yyyy-MM-dd日期中，end与start同一天或在其后时返回true */
	public static boolean isSameOrAfter(String start, String end) {
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		try {
			Date s = format.parse(start);
			Date e = format.parse(end);
			// Equal dates give true because only a strictly earlier end fails; an unparseable
			// string on either side gives false.
			return !e.before(s);
		} catch (ParseException ex) {
			return false;
		}
	}

	/** 应用版本名 */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// On lookup failure callers get an empty string.
			return "";
		}
	}

	/** 全屏，须在setContentView之前调用 */
	public static void hideStatusBar(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** 距上次调用不足一秒时返回true */
	public static synchronized boolean isRepeatClick(Context context) {
		long now = SystemClock.elapsedRealtime();
		// Every call stores its time, repeats included: calls at 5000, 5600 and 6700 ms give false
		// (first call), true (600 < 1000) and false (1100).
		boolean repeat = lastClickTime != 0 && now - lastClickTime < REPEAT_CLICK_INTERVAL;
		lastClickTime = now;
		return repeat;
	}

	/** 分钟数转为文字，135为"2小时15分钟"，120为"2小时"，45为"45分钟" */
	public static String formatMinutes(int totalMinute) {
		int hour = totalMinute / 60;
		int minute = totalMinute % 60;
		// Zero minutes gives "0分钟"; a negative total never reaches the hour branch, because hour
		// is then zero or below.
		if (hour > 0) {
			if (minute > 0) {
				return String.valueOf(hour) + "小时" + minute + "分钟";
			}
			return String.valueOf(hour) + "小时";
		}
		return String.valueOf(minute) + "分钟";
	}

	/** 当前时间，yyyy-MM-dd HH:mm:ss */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/** 外部存储是否已挂载 */
	public static boolean isSdCardMounted() {
		// A read-only mount reports a different state, so it counts as not mounted.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 安装包下载目录，与FileUtils.getStoragePath()同一目录 */
	public static String getDownloadDir() {
		return AppConfig.appDataDir;
	}
}
