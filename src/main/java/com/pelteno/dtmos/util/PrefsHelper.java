/*
 * Thin wrapper that holds one SharedPreferences file chosen by name. Getters pass defaults
 * straight through, and each put opens its own editor and commits it synchronously, so two puts
 * mean two separate disk writes.
 */
package com.pelteno.dtmos.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 偏好设置读写类，每个名称对应一个SharedPreferences文件，写入即提交
 */
public class PrefsHelper {

	/** 学员登录信息 */
	public static final String LOGIN_INFO = "login_info";
	/** 教练登录信息 */
	public static final String COACH_LOGIN_INFO = "coach_login_info";
	/** 驾校登录信息 */
	public static final String SCHOOL_LOGIN_INFO = "school_login_info";
	/** 更新信息 */
	public static final String UPDATE_INFO = "update_info";
	/** 与学员登录信息同一文件（其读取者读取学员的userName） */
	public static final String PREFS_NAME = LOGIN_INFO;

	private final SharedPreferences prefs;

	public PrefsHelper(Context context, String name) {
		// MODE_PRIVATE limits the file to this app.
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void put(String key, String value) {
		// commit blocks until the value is written; its success flag is not returned to the
		// caller.
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	public void put(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}
}
