/*
 * ProgressDialog subclass whose show and close are idempotent, so calling either twice is
 * harmless.
 */
package com.pelteno.dtmos.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框（转圈+文字）。setMessage只改文字，show(String)改文字并显示
 */
public class LoadingDialog extends ProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}

	/** 设置文字，未显示时显示 */
	public void show(String message) {
		setMessage(message);
		if (!isShowing()) {
			show();
		}
	}

	/** 显示时关闭，未显示时无操作 */
	public void close() {
		if (isShowing()) {
			dismiss();
		}
	}
}
