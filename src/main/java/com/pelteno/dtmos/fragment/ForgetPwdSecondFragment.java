package com.pelteno.dtmos.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.ForgetPwdActivity;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * Second password-reset step. It requests a verification code for userName and checks the code the
 * user enters.
 */
public class ForgetPwdSecondFragment extends BaseFragment implements View.OnClickListener {

	public static String TAG = "ForgetPwdSecondFragment";
	
	EditText phoneInput;
	EditText codeInput;
	Button getCodeButton;
	private Button submitButton;
	ForgetPwdActivity activity;
	/**
	 * The account entered in the first step, sent to the server as userName in SendCodeTask and
	 * CheckCodeTask. Only maskedPhone is shown on screen.
	 */
	String userName = "";
	String maskedPhone = "";
	private String userType = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_forgetpwd_second, container, false);
			phoneInput = (EditText) view.findViewById(R.id.forget_pwd_phone_et);
			codeInput = (EditText) view.findViewById(R.id.forget_vetify_et);
			getCodeButton = (Button) view.findViewById(R.id.forget_get_vetify_btn);
			submitButton = (Button) view.findViewById(R.id.forget_submit);
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		return view;

	}

	/**
	 * Above 60 seconds the label shows whole minutes (truncated), otherwise seconds. For example,
	 * 90000 ms shows 1 minute, and 60000 ms shows 60 seconds.
	 */
	public void updateCountdown(long millisUntilFinished) {
		if (getCodeButton != null) {
			getCodeButton.setPressed(true);
			if (millisUntilFinished / 1000 > 60) {
				getCodeButton.setText("等待(" + String.valueOf(millisUntilFinished / 60 / 1000) + "分)");
			} else {
				getCodeButton.setText("等待(" + String.valueOf(millisUntilFinished / 1000) + "秒)");
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ForgetPwdActivity) activity;
	}

	/**
	 * Fills the phone field only after a 500 ms delay, through SetPhoneRunnable.
	 */
	public void showMaskedPhone(String userType, String maskedPhone, String userName) {
		this.maskedPhone = maskedPhone;
		this.userType = userType;
		this.userName = userName;
		new Handler().postDelayed(new SetPhoneRunnable(this), 500);
	}
	
	public void resetGetCodeButton(String buttonText){
		if(getCodeButton != null){
			getCodeButton.setPressed(false);
			getCodeButton.setText(buttonText);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// There is no input check here. The code is requested for the stored user, not for the
		// field's text.
		case R.id.forget_get_vetify_btn:
			if (activity != null) {
				activity.showProgress("正在获取验证码…");
			}
			new SendCodeTask(this).executeSerially();
			break;

		case R.id.forget_submit:
			// Only an empty code is blocked. Any other value is verified by the server.
			if ("".equals(codeInput.getText().toString())) {
				MessageDialog failView = new MessageDialog(getActivity(), "请输入验证码", null);
				failView.show();
			} else {
				if (activity != null) {
					activity.showProgress("正在提交…");
				}
				new CheckCodeTask(this).executeSerially();
			}
			break;

		default:
			break;
		}
	}



}
