/*
 * Runnable that reads the cursor view's height and the screen width, then stores cursorWidth and
 * cursorPadding on SchoolRatingActivity.
 */
package com.pelteno.dtmos.activity;

import android.util.DisplayMetrics;
import android.view.Display;

class RatingLayoutMeasurer implements Runnable {
	@Override
	public void run() {
		activity.cursorWidth = activity.cursorView.getHeight() - 1;
		Display currentDisplay = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		currentDisplay.getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// For example, a 1080 px screen and a cursor 121 px high give a width of 120 and a padding
		// of 540 - 120 = 420.
		activity.cursorPadding = (screenWidth/2) - activity.cursorWidth;
	}
	
	final SchoolRatingActivity activity;
	
	RatingLayoutMeasurer(SchoolRatingActivity that) {
		activity = that;
	}
}
