/*
 * Shows a bundled HTML page in a WebView. The "flag" extra chooses the asset folder, the "url"
 * extra names the file inside it, and the "flags" extra becomes the title.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.widget.RollTextView;

public class TraineeTrafficRulesActivity extends BaseActivity{

    private String title;//标题
    private String url;
    private int mode; //0为交通法规 1为驾驶指南 2为科目二 其他为科目三

    /** 标题控件 */
    private LinearLayout backButton;
    private RollTextView titleView;
    private RelativeLayout titleBar;

    private WebView webView;
    
    /**
     * Sets up the title bar here instead of through the base class's title setup; the back button
     * is wired to this activity's onClick.
     */
    private void setupTitleBar(String title) {
        backButton = (LinearLayout) findViewById(R.id.common_title_back);
        titleView = (RollTextView) findViewById(R.id.common_title_tv);
        titleBar = (RelativeLayout) findViewById(R.id.common_title_layout);
        backButton.setOnClickListener(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.trainee_top_title));
        titleView.setText(title);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.traffic_rules);
    }

    @Override
    protected void initViews() {
        webView = (WebView) findViewById(R.id.webviewshow);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initParams() {
        Intent intent = getIntent();
        // A missing "flag" extra gives 0, the traffic rules folder.
        mode = intent.getIntExtra("flag", 0);
        title = intent.getStringExtra("flags");
        url = intent.getStringExtra("url");
        setupTitleBar(title);

        webView.setVerticalScrollbarOverlay(true);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        settings.setDomStorageEnabled(true);
        String uri = "file:///android_asset/";
        // For example, flag 2 with url x.html loads x.html from the assets subject_2 folder. Any
        // value other than 0, 1 or 2 uses subject_3. A missing url extra is appended as the text
        // "null".
        if (mode == 0) {
            uri = uri + "trafficRules/" + url;
        } else if (mode == 1){
            uri = uri + "driverGuide/" + url;
        } else if (mode == 2) {
            uri = uri + "subject_2/" + url;
        } else {
            uri = uri + "subject_3/" + url;
        }
        webView.loadUrl(uri);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back:
                // Closes the page, with the right-slide transition applied after finish().
                finish();
                // 进入动画
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            default:
                break;
        }
    }

}
