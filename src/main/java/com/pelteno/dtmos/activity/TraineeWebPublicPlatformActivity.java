/*
 * Opens the page named by the "jumpUrl" extra in a WebView with JavaScript, file access, the
 * database API and built-in zoom turned on. A PublicPlatformWebViewClient built with this activity
 * receives the page events. The title comes from the "titleName" extra. The title-bar back button
 * steps back through the page history first and only passes to the base class when there is
 * nothing to go back to.
 */
package com.pelteno.dtmos.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;

public class TraineeWebPublicPlatformActivity extends BaseActivity implements View.OnClickListener
{
	private WebView webView;
	
	@Override
	protected void initData(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.activity_trainee_webform_layout);
	}
	
	@Override
	protected void initViews()
	{
		webView = (WebView) this.findViewById(R.id.web_view);
	}
	
	@Override
	protected void initListeners()
	{
	}
	
	@Override
	protected void initParams()
	{
		this.initTitleBar();
		setTitleBackgroundColor(this.getResources().getColor(R.color.trainee_top_title));
		this.setTitleText(getIntent().getStringExtra("titleName"));
		
		WebSettings settings = webView.getSettings();
		// Pages that declare no charset are decoded as GBK.
		settings.setDefaultTextEncodingName("gbk");
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);
		
		settings.setDatabaseEnabled(true);
		// A wide viewport with overview mode lays the page out at its own width, then zooms out to
		// fit the screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		
		webView.setWebViewClient(new PublicPlatformWebViewClient(this));
		
		String jumpUrl = getIntent().getStringExtra("jumpUrl");
		webView.loadUrl(jumpUrl);
	}
	
	@Override
	public void onClick(View view)
	{
		// Clicks with any other id do nothing here, not even the base class handling.
		switch (view.getId())
		{
			case R.id.common_title_back:
				if (webView.canGoBack())
				{
					webView.goBack();
				}else
				{
					super.onClick(view);
				}
				break;
		}
	}
}
