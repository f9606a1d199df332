/*
 * Main screen that only sets the activity_main layout; its other setup hooks are empty, so no
 * views are bound, no listeners are registered and no data is loaded.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;

/**
 * @ClassName: MainActivity
 * @Package: com.pelteno.dtmos.activity
 * @Description: 应用主界面
 */

public class MainActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initParams() {

    }

}
