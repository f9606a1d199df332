/*
 * Runs the forgotten-password flow as three fragments swapped into forgetpwd_fl. onCreate puts in
 * the first step. showVerifyFragment and showResetFragment put in the third and second steps, each
 * pushed on the back stack with a slide-left animation so Back returns to the previous step. Every
 * step receives the intent's "type" extra. A countdown receiver is registered in onCreate and
 * unregistered in onDestroy, and startTimerService starts VertifyCuontTimerService. showProgress
 * and dismissProgress share a single ProgressDialog field.
 */
package com.pelteno.dtmos.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.AppConfig;
import com.pelteno.dtmos.fragment.ForgetPwdFirstFragment;
import com.pelteno.dtmos.fragment.ForgetPwdSecondFragment;
import com.pelteno.dtmos.fragment.ForgetPwdThirdFragment;
import com.pelteno.dtmos.service.VertifyCuontTimerService;

/**
 * 忘记密码界面<br/>
 * 创建时注册CountdownReceiver，监听倒计时广播
 *
 */
public class ForgetPwdActivity extends FragmentActivity implements View.OnClickListener {

	private ProgressDialog progressDialog;
	private TextView forgetPwdView;
	private FragmentTransaction transaction;
	private Intent timerIntent;
	private String phone;
	/**
	 * Created in registerCodeReceiver from onCreate and released in onDestroy. The two calls must
	 * stay paired, because unregistering a receiver that was never registered throws.
	 */
	private CountdownReceiver codeReceiver;

	private void registerCodeReceiver() {
		codeReceiver = new CountdownReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(AppConfig.forgetPwdCountdownAction);
		// From API 33 a runtime receiver must say whether other apps may reach it; the countdown
		// comes only from this app's own service.
		if (android.os.Build.VERSION.SDK_INT >= 33) {
			registerReceiver(codeReceiver, filter, RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(codeReceiver, filter);
		}
	}

	private void unregisterCodeReceiver() {
		unregisterReceiver(codeReceiver);
	}

	public void showResetFragment(String maskedPhone, String userName) {
		// userName is kept on the activity as phone. The second step gets the intent's "type" extra,
		// maskedPhone and userName, and goes into forgetpwd_fl with a slide-left animation.
		this.phone = userName;
		transaction = getSupportFragmentManager().beginTransaction();
		ForgetPwdSecondFragment secondFragment = new ForgetPwdSecondFragment();
		secondFragment.showMaskedPhone(getIntent().getStringExtra("type"), maskedPhone, userName);
		transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
		transaction.replace(R.id.forgetpwd_fl, secondFragment, ForgetPwdSecondFragment.TAG);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	/**
	 * 显示等待界面
	 * @param msg
	 */
	public void showProgress(String msg) {
		// An existing dialog is reused and only its message changes. It lives until
		// dismissProgress nulls the field, after which the next call builds a new dialog.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(msg);
		} else {
			progressDialog.setMessage(msg);
		}
		progressDialog.show();
	}

	/**
	 * 显示输入 验证码界面
	 * @param phone
	 */
	public void showVerifyFragment(String phone) {
		// phone is overwritten here and in showResetFragment, so it holds the value from whichever
		// step ran last.
		this.phone = phone;
		transaction = getSupportFragmentManager().beginTransaction();
		ForgetPwdThirdFragment thirdFragment = ForgetPwdThirdFragment.newInstance(phone, getIntent().getStringExtra("type"));
		transaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out);
		transaction.replace(R.id.forgetpwd_fl, thirdFragment, ForgetPwdThirdFragment.TAG);
		transaction.addToBackStack(null);
		transaction.commit();
	}

	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Each call builds a new intent, keeps it in timerIntent and starts the service again.
	 */
	public void startTimerService() {
		timerIntent = new Intent(this, VertifyCuontTimerService.class);
		startService(timerIntent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This label closes the screen with the slide-left animations, whereas the back key uses
		// slide-right.
		case R.id.forget_pwd_tv:
			finish();
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgetpwd_layout);
		// The first step is committed without addToBackStack, so the back stack is empty while it
		// is shown. onKeyDown uses that empty count to detect the first step.
		transaction = getSupportFragmentManager().beginTransaction();
		forgetPwdView = (TextView) findViewById(R.id.forget_pwd_tv);
		forgetPwdView.setOnClickListener(this);
		ForgetPwdFirstFragment firstFragment = ForgetPwdFirstFragment.newInstance(getIntent().getStringExtra("type"));
		transaction.replace(R.id.forgetpwd_fl, firstFragment, ForgetPwdFirstFragment.TAG);
		transaction.commit();
		registerCodeReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterCodeReceiver();
	}

	/**
	 * Back or Home with an empty back stack, which means on the first step, finishes with a
	 * slide-right exit. The key is passed to super in every case, so on later steps the default
	 * back handling returns to the previous step.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) && getSupportFragmentManager().getBackStackEntryCount() == 0) {
			this.finish();
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}
}
