/*
 * Shows a full-screen splash. The status bar is hidden, an image is loaded into splashImage with
 * Picasso, and the whole view fades from 30% to full opacity over three seconds.
 * SplashAnimationListener is attached to that fade, and goToLauncher opens LauncherActivity and
 * closes this screen.
 */
package com.pelteno.dtmos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.miaxis.dtmos.R;
import com.pelteno.dtmos.base.BaseActivity;
import com.pelteno.dtmos.util.AppUtils;

public class SplashActivity extends BaseActivity {

	protected boolean firstLaunch = true;
	private ImageView splashImage;
	private View splashView;


	@Override
	protected void initData(Bundle savedInstanceState) {
		AppUtils.hideStatusBar(this);
		splashView = View.inflate(this, R.layout.activity_splash_background_layout, null);
		setContentView(splashView);
		
	}

	@Override
	protected void initViews() {
		splashImage = (ImageView) findViewById(R.id.splash_iv);
	}

	@Override
	protected void initListeners() {
		
	}

	@Override
	protected void initParams() {
		com.squareup.picasso.Picasso.with(this).load(R.drawable.itme1)
		.into(splashImage, new EmptyCallback(this));
		AlphaAnimation alphaAnimation1 = new AlphaAnimation(0.3f, 1.0f);
		alphaAnimation1.setDuration(3000);
		splashView.startAnimation(alphaAnimation1);
		alphaAnimation1.setAnimationListener(new SplashAnimationListener(this));
			
	}
	
	final void goToLauncher() {
		// finish removes the splash from the back stack, so pressing Back from the launcher does
		// not return here.
		startActivity(new Intent(SplashActivity.this, LauncherActivity.class));
		finish();
	}
	
	
}
