/*
 * Login screen that checks an ID number and password, then starts one of two background login
 * tasks. initViews binds the layout's widgets, initListeners sends all their clicks to onClick,
 * and initParams fills both fields from the LOGIN_INFO preferences. onClick rejects empty input,
 * shows a loading dialog only when the network is up, and picks StuLoginTask when loginType is "2"
 * and StudentLoginTask otherwise. The area dialog is built with a LoginTypeListener that receives
 * this activity and the area list.
 */
package com.pelteno.dtmos.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;
import com.pelteno.dtmos.util.PrefsHelper;
import com.pelteno.dtmos.menu.MenuItems;
import com.pelteno.dtmos.widget.MessageDialog;

/**
 * @ClassName: LoginActivity
 * @Package: com.pelteno.dtmos.activity
 * @Description: 登录主界面
 */

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private Button loginButton;
    private Button cancelButton;
    EditText identifyEdit;
    EditText passwordEdit;

    private ImageView identifyClearIcon;
    private ImageView passwordClearIcon;
    private TextView forgetPwdText;
    private TextView spinnerText;
    TextView areaText;
    /**
     * Defaults to "1", so StudentLoginTask runs unless this field holds "2" when login is pressed.
     * It is package-visible, and this class never changes it.
     */
    String loginType = "1";

    private void showAreaDialog() {
        // Two fixed area choices, with index 0 preselected. The same array goes to
        // LoginTypeListener along with this activity.
        final String[] areas = new String[]{"厦门地区", "其他地区"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("请选择地区")
                .setSingleChoiceItems(areas, 0, new LoginTypeListener(LoginActivity.this, areas));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews looks up its widgets in this layout, so the layout must be set before those
        // findViewById calls or they return null.
        setContentView(R.layout.activity_login_layout);
    }

    @Override
    protected void initViews() {
        loginButton = (Button) findViewById(R.id.login_bt);
        cancelButton = (Button) findViewById(R.id.login_cancel_bt);
        identifyEdit = (EditText) findViewById(R.id.identify_title_et);
        passwordEdit = (EditText) findViewById(R.id.password_title_et);
        areaText = (TextView) findViewById(R.id.choose_area_et);
        identifyClearIcon = (ImageView) findViewById(R.id.identify_clean_iv);
        passwordClearIcon = (ImageView) findViewById(R.id.password_clean_iv);
        forgetPwdText = (TextView) findViewById(R.id.forget_pwd_tv);
        spinnerText = (TextView) findViewById(R.id.spinner_tv);
    }

    @Override
    protected void initListeners() {
        loginButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        identifyClearIcon.setOnClickListener(this);
        passwordClearIcon.setOnClickListener(this);
        areaText.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        spinnerText.setOnClickListener(this);
    }

    @Override
    protected void initParams() {
        // params is assigned here but not declared in this class. The empty defaults leave both
        // fields blank when nothing was saved.
        params = new PrefsHelper(LoginActivity.this, PrefsHelper.LOGIN_INFO);
        String userName = params.getString("userName", "");
        String passWord = params.getString("passWord", "");
        // Stored values are trimmed before display, so leading or trailing spaces never reach the
        // fields.
        identifyEdit.setText(userName.trim());
        passwordEdit.setText(passWord.trim());
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; the switch below then handles this screen's own
        // ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.identify_clean_iv:
                // Clearing the ID also clears the password, while the password icon clears only
                // its own field.
                identifyEdit.setText("");
                passwordEdit.setText("");
                break;

            case R.id.password_clean_iv:
                passwordEdit.setText("");
                break;

            case R.id.login_bt:
                // Input counts as empty after trimming, so "   " is rejected just like "". The ID
                // is checked before the password, so only one message shows at a time.
                if (identifyEdit.getText() != null && identifyEdit.getText().toString().trim().equals("")) {
                    new MessageDialog(LoginActivity.this, "身份证号不能为空!", null).show();
                } else if (passwordEdit.getText() != null && passwordEdit.getText().toString().trim().equals("")) {
                    new MessageDialog(LoginActivity.this, "密码不能为空!", null).show();
                } else {
                    // Without a connection, no loading dialog or task is started; the shared
                    // network-error message is shown instead.
                    if (AppUtils.isNetworkConnected(LoginActivity.this)) {
                        if (getLoadingDialog() != null)
                            getLoadingDialog().show("正在加载数据, 请稍后…");
                        // The untrimmed ID text is stored in MenuItems.placeholder before either
                        // task starts.
                        MenuItems.placeholder = identifyEdit.getText().toString();
                        if ("2".equals(loginType)) {
                            // Both tasks get an empty Void array through executeSerially; only
                            // loginType "2" selects StuLoginTask.
                            new StuLoginTask(LoginActivity.this).executeSerially(new Void[0]);
                        } else {
                            new StudentLoginTask(LoginActivity.this).executeSerially(new Void[0]);
                        }
                    } else {
                        showNetworkError(LoginActivity.this);
                    }
                }
                break;

            case R.id.forget_pwd_tv:
                Intent pwdIntent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
                // ForgetPwdActivity receives type "1" as an extra.
                pwdIntent.putExtra("type", "1");
                startActivity(pwdIntent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;

            case R.id.choose_area_et:
                // The area field and the spinner text both open the same dialog.
                showAreaDialog();
                break;
            case R.id.spinner_tv:
                showAreaDialog();
                break;
            case R.id.login_cancel_bt:
                finish();
                // Cancel closes with the right-side animations, the mirror of the left-side ones
                // used when the password screen opens.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;

        }
    }

}
