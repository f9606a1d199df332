/*
 * check shows the loading dialog, reads the version name and database version on the calling
 * thread, then queries the service on a new thread and posts the reply to a main-looper handler.
 * There ReplyRunnable closes the dialog and chooses between a network-error tip, an update prompt
 * and an up-to-date tip. showUpdateDialog reuses a reply stored earlier instead of querying again.
 */
package com.pelteno.dtmos.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.db.LocalDatabase;
import com.pelteno.dtmos.service.UpdateAPKService;
import com.pelteno.dtmos.webservice.WebServiceApi;
import com.pelteno.dtmos.widget.LoadingDialog;
import com.pelteno.dtmos.widget.TipDialog;

import org.ksoap2.serialization.SoapObject;

/**
 * 软件更新检查。服务isUpdateAppAndQue的回复："0"（或空）表示无需更新，否则为新安装包的
 * 下载地址；确认更新后由UpdateAPKService下载。
 */
public class UpdateChecker {

	private final Activity activity;
	private final LoadingDialog loadingDialog;
	/**
	 * Bound to the main looper so the worker thread's result is handled on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/** loadingDialog可以为null */
	public UpdateChecker(Activity activity, LoadingDialog loadingDialog) {
		this.activity = activity;
		this.loadingDialog = loadingDialog;
	}

	/** 联网检查更新，有新版本时询问是否更新，否则提示已是最新版本 */
	public void check() {
		if (loadingDialog != null) {
			loadingDialog.show("正在检查更新...");
		}
		final String versionName = AppUtils.getVersionName(activity);
		final int dbVersion = new LocalDatabase(activity).queryDbVersion(" id = 1");
		new Thread() {
			@Override
			public void run() {
				String reply = null;
				try {
					SoapObject result = WebServiceApi.checkAppVersion("isUpdateAppAndQue", versionName, dbVersion);
					if (result != null) {
						// Only the first property is read, as text.
						reply = result.getProperty(0).toString();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Posted after an exception too, with reply null, so the loading dialog closes on
				// failure as well.
				handler.post(new ReplyRunnable(reply));
			}
		}.start();
	}

	/** tips为1时（启动页的检查得到了回复，保存在AppConfig.currentUserId）按该回复提示更新 */
	public void showUpdateDialog(int tips) {
		if (tips == 1 && hasUpdate(AppConfig.currentUserId)) {
			askUpdate(AppConfig.currentUserId);
		}
	}

	private static boolean hasUpdate(String reply) {
		// Each test uses the trimmed reply: " 0 " and an all-blank reply mean no update, and
		// "error" is treated the same way.
		return reply != null && reply.trim().length() > 0 && !"0".equals(reply.trim())
				&& !"error".equals(reply.trim());
	}

	private void askUpdate(final String apkPath) {
		new AlertDialog.Builder(activity)
				.setTitle("软件更新")
				.setMessage("发现新版本，是否更新？")
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startDownload(apkPath.trim());
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}

	private void startDownload(String apkUrl) {
		Intent intent = new Intent(activity, UpdateAPKService.class);
		intent.putExtra("uriPath", apkUrl);
		// The name is the text after the last slash, so "dir/app.apk" gives "app.apk"; with no
		// slash lastIndexOf gives -1 and the whole string is used.
		intent.putExtra("fileName", apkUrl.substring(apkUrl.lastIndexOf('/') + 1));
		activity.startService(intent);
	}

	private class ReplyRunnable implements Runnable {
		private final String reply;

		ReplyRunnable(String reply) {
			this.reply = reply;
		}

		@Override
		public void run() {
			if (loadingDialog != null) {
				loadingDialog.close();
			}
			// The loading dialog is closed before this check, so a finishing activity still loses
			// it but gets no new dialog.
			if (activity.isFinishing()) {
				return;
			}
			if (reply == null) {
				TipDialog.create(activity, "网络连接失败,请检查网络设置!", true).show();
			} else if (hasUpdate(reply)) {
				askUpdate(reply);
			} else {
				TipDialog.create(activity, "已是最新版本", true).show();
			}
		}
	}
}
