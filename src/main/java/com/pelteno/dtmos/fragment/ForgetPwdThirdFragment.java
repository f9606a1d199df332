/*
 * Final password-reset screen: collects a new password twice and, once both match, shows progress
 * and starts SavePwdTask. The identify and type values come only from newInstance arguments. They
 * are kept in fields the package's tasks can reach and are written to the saved state.
 */
package com.pelteno.dtmos.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.activity.ForgetPwdActivity;
import com.pelteno.dtmos.widget.MessageDialog;

public class ForgetPwdThirdFragment extends BaseFragment implements View.OnClickListener {
	public static String TAG = "ForgetPwdThirdFragment";
	
	EditText newPwdInput;
	private EditText confirmInput;
	private Button submitButton;
	ForgetPwdActivity activity;
	/**
	 * Both values default to "" until onCreateView reads the arguments, and stay "" when there are
	 * none.
	 */
	String identify = "";
	String type = "";
	
	public static ForgetPwdThirdFragment newInstance(String identify, String type){
		ForgetPwdThirdFragment fragment = new ForgetPwdThirdFragment();
		Bundle args = new Bundle();
		args.putString("identify", identify);
		args.putString("type", type);
		fragment.setArguments(args);
		return fragment;
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_forgetpsw_third, container, false);
		identify = getArguments() == null ? "" : getArguments().getString("identify");
		type = getArguments() == null ? "" : getArguments().getString("type");
		newPwdInput = (EditText) view.findViewById(R.id.forget_new_pwd_et);
		confirmInput = (EditText) view.findViewById(R.id.forget_re_new_pwd_et);
		submitButton = (Button) view.findViewById(R.id.forget_submit_newPwd_btn);
		submitButton.setOnClickListener(this);
		return view;

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ForgetPwdActivity) activity;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putString("identify", identify);
			outState.putString("type", type);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.forget_submit_newPwd_btn:
			// Either field being exactly empty stops here before the match check.
			if ("".equals(newPwdInput.getText().toString()) || "".equals(confirmInput.getText().toString())) {
				MessageDialog failView = new MessageDialog(getActivity(), "请填写完信息", null);
				failView.show();
			} else {
				// On a mismatch only the confirmation field is cleared, and the first password
				// stays as typed.
				if (!newPwdInput.getText().toString().equals(confirmInput.getText().toString())) {
					confirmInput.setText("");
					MessageDialog failView = new MessageDialog(getActivity(), "密码不一致，请重输", null);
					failView.show();
				} else {
					if (activity != null) {
						// Progress is shown before the task starts, so the user sees it while the
						// save runs.
						activity.showProgress("正在修改密码");
					}
					new SavePwdTask(this).executeSerially();
				}
			}
			break;

		default:
			break;
		}
	}

}
