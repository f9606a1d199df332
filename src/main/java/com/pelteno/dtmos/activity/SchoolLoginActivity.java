/*
 * Signs a school account in: initParams prefills the school number and password fields from the
 * school login preferences, and the login button checks both fields and connectivity before
 * running SchoolLoginTask serially. initParams reads views found by initViews, so it must run
 * after them.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MessageDialog;

public class SchoolLoginActivity extends BaseActivity implements View.OnClickListener {
	EditText schoolNumberEdit;
	EditText passwordEdit;
	private Button loginButton;
	private Button cancelButton;
	private ImageView schoolNumberClearIcon;
	private ImageView passwordClearIcon;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.activity_school_login_layout);

	}

	@Override
	protected void initViews() {
		loginButton = (Button) findViewById(R.id.login_bt);
		cancelButton = (Button) findViewById(R.id.login_cancel_bt);
		schoolNumberEdit = (EditText) findViewById(R.id.schoolnumber_title_et);
		passwordEdit = (EditText) findViewById(R.id.password_title_et);
		schoolNumberClearIcon = (ImageView) findViewById(R.id.schoolnumber_clean_iv);
		passwordClearIcon = (ImageView) findViewById(R.id.password_clean_iv);
	}

	@Override
	protected void initListeners() {
		loginButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		schoolNumberClearIcon.setOnClickListener(this);
		passwordClearIcon.setOnClickListener(this);
	}

	@Override
	protected void initParams() {
		// Prefill uses the stored "schoolName" and "passWord" values, trimmed; missing keys give
		// empty fields.
		params = new PrefsHelper(this, PrefsHelper.SCHOOL_LOGIN_INFO);
		String schoolNumber = params.getString("schoolName", "");
		String passWord = params.getString("passWord", "");
		schoolNumberEdit.setText(schoolNumber.trim());
		passwordEdit.setText(passWord.trim());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.login_bt:
			// A field holding only spaces counts as empty; the school number is checked first, so
			// at most one message dialog appears per click.
			if (schoolNumberEdit.getText() != null && schoolNumberEdit.getText().toString().trim().equals("")) {
				MessageDialog dialog = new MessageDialog(this, "身份证号不能为空!", null);
				dialog.show();
			} else if (passwordEdit.getText() != null && passwordEdit.getText().toString().trim().equals("")) {
				MessageDialog dialog = new MessageDialog(this, "密码不能为空!", null);
				dialog.show();
			} else if (!AppUtils.isNetworkConnected(this)) {
				showNetworkError(SchoolLoginActivity.this);
			} else {	
				if (getLoadingDialog() != null)
					getLoadingDialog().setMessage("正在加载数据, 请稍后…");
				// Stores the untrimmed school number text before the task starts.
				MenuItems.placeholder = schoolNumberEdit.getText().toString();
				SchoolLoginTask lt = new SchoolLoginTask(SchoolLoginActivity.this);
				lt.executeSerially();
			}
			break;
		case R.id.login_cancel_bt:
			this.finish();
			// Called right after finish so the slide-right transition applies to this exit.
			overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
			break;
		case R.id.schoolnumber_clean_iv:
			// Clearing the school number also clears the password; the password icon clears only
			// its own field.
			schoolNumberEdit.setText("");
			passwordEdit.setText("");
			break;
		case R.id.password_clean_iv:
			passwordEdit.setText("");
			break;
		default:
			break;
		}
	}

}
