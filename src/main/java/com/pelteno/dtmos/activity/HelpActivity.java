/*
 * Shows the bundled help page in a WebView under a title bar titled 帮助.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;

public class HelpActivity extends BaseActivity {
	
	private WebView webView;

	@Override
	protected void initData(Bundle savedInstanceState) {
		setContentView(R.layout.help);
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
		initTitleBar();
		setTitleBackgroundColor(getResources().getColor(R.color.trainee_top_title));
		setTitleText("帮助");
		webView.setVerticalScrollbarOverlay(true);
		WebSettings settings = webView.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
		settings.setDomStorageEnabled(true);
		webView.loadUrl("file:///android_asset/help/help.html");
	}
}
