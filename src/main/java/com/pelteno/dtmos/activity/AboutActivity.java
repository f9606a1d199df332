/*
 * Shows the about screen with a themed title bar and a line reading the app name followed by the
 * version name from AppUtils. initParams writes to versionTv, so initViews must have found that
 * view before initParams runs.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;

public class AboutActivity extends BaseActivity {

    private TextView versionTv;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.about);
    }

    @Override
    protected void initViews() {
        // Looked up here because initParams writes the version text into it.
        versionTv = (TextView) findViewById(R.id.bb);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initParams() {
        super.initTitleBar();
        setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
        setTitleText("关于软件");
        // 版本号
        versionTv.setText("极速驾培 Android " + AppUtils.getVersionName(this));
    }
}
