/*
 * Sets the rating cursor's spacing from the cursor view's height, and its offset from half the
 * screen width.
 */
package com.pelteno.dtmos.activity;

import android.util.DisplayMetrics;
import android.view.Display;

class RatingLayoutRunnable implements Runnable {

	final CoachRatingActivity activity;
	
	RatingLayoutRunnable(CoachRatingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.cursorSpacing = activity.cursorView.getHeight() - 1;
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		// For example, a 1080-pixel-wide screen and a 41-pixel cursor give spacing 40 and offset
		// 540 - 40 = 500.
		activity.cursorOffset = (width/2)-activity.cursorSpacing;
	}

}
