/*
 * Personal-centre screen whose setup hooks are all empty, so it sets no layout, binds no views and
 * registers no listeners.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;

import com.pelteno.dtmos.base.BaseActivity;

/**
 * @ClassName: PersonalCenterActivity
 * @Package: com.pelteno.dtmos.activity
 * @Description: 个人中心
 */

public class PersonalCenterActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {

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
