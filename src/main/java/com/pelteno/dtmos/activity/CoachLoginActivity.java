/*
 * Coach login screen. The identity number and password are prefilled, trimmed, from the saved
 * coach login preferences. Clicks are handled in one switch: the clear icons blank the fields;
 * login checks both fields and the network, then shows a loading dialog, stores the entered
 * identity in MenuItems.placeholder and starts CoachLoginTask; the forgot-password link opens
 * ForgetPwdActivity; cancel closes the screen. The forward and back transitions use opposite slide
 * animations.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * 教练登录界面
 */
public class CoachLoginActivity extends BaseActivity implements View.OnClickListener {

    private Button loginBt;
    private Button cancelBt;
    private TextView forgetPwdTv;
    private ImageView identifyClearIv, passwordClearIv;

    EditText identifyEt, passwordEt;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coach_login_layout);
    }

    @Override
    protected void initViews() {
        loginBt = (Button) findViewById(R.id.login_bt);
        cancelBt = (Button) findViewById(R.id.login_cancel_bt);
        identifyEt = (EditText) findViewById(R.id.identify_title_et);
        passwordEt = (EditText) findViewById(R.id.password_title_et);
        identifyClearIv = (ImageView) findViewById(R.id.identify_clean_iv);
        passwordClearIv = (ImageView) findViewById(R.id.password_clean_iv);
        forgetPwdTv = (TextView) findViewById(R.id.forget_pwd_tv);
    }

    @Override
    protected void initListeners() {
        loginBt.setOnClickListener(this);
        cancelBt.setOnClickListener(this);
        identifyClearIv.setOnClickListener(this);
        passwordClearIv.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        // Reads both values with an empty default before trimming them into the fields.
        params = new PrefsHelper(this, PrefsHelper.COACH_LOGIN_INFO);
        String userName = params.getString("userName", "");
        String password = params.getString("passWord", "");
        identifyEt.setText(userName.trim());
        passwordEt.setText(password.trim());
    }

    @Override
    public void onClick(View v) {
        // The base class's click handling runs first, and the switch below then acts on this
        // screen's own views.
        super.onClick(v);
        switch (v.getId()) {
            // Clearing the identity also clears the password, while the password icon clears only
            // its own field.
            case R.id.identify_clean_iv:
                identifyEt.setText("");
                passwordEt.setText("");
                break;
            case R.id.password_clean_iv:
                passwordEt.setText("");
                break;
            case R.id.login_bt:
                // Whitespace-only input counts as empty: an identity of "  " trims to "" and shows
                // the identity error. When both fields are blank, only the identity message
                // appears, because the checks run in order.
                if (identifyEt.getText() != null && identifyEt.getText().toString().trim().equals("")) {
                    new MessageDialog(this, "身份证号不能为空!", null).show();
                } else if (passwordEt.getText() != null && passwordEt.getText().toString().trim().equals("")) {
                    new MessageDialog(this, "密码不能为空!", null).show();
                } else {
                    // Offline, only the network error shows; no dialog opens and no task starts.
                    if (!AppUtils.isNetworkConnected(this)) {
                        showNetworkError(this);
                    } else {
                        if (getLoadingDialog() != null) {
                            getLoadingDialog().show("正在加载数据, 请稍后…");
                        }
                        // The untrimmed text is stored in the static MenuItems.placeholder before
                        // the task starts.
                        MenuItems.placeholder = identifyEt.getText().toString();
                        // Starts CoachLoginTask with no arguments; the task is given this
                        // activity.
                        new CoachLoginTask(this).executeSerially(new Void[0]);
                    }
                }
                break;
            case R.id.forget_pwd_tv:
                Intent intent = new Intent(CoachLoginActivity.this, ForgetPwdActivity.class);
                // Passes "2" as the string extra "type" to the forgot-password screen.
                intent.putExtra("type", "2");
                startActivity(intent);
                // overridePendingTransition takes effect only right after startActivity or finish,
                // so it follows each of them.
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.login_cancel_bt:
                CoachLoginActivity.this.finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;
        }
    }

}
