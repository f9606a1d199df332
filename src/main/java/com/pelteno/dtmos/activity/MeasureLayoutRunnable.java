/*
 * Reads the cursor image height and the default display width, then stores in the activity a
 * padding of height minus one and an offset of half the width minus that padding. A view's height
 * is 0 until layout.
 */
package com.pelteno.dtmos.activity;

import android.util.DisplayMetrics;
import android.view.Display;

class MeasureLayoutRunnable implements Runnable {
	final CoachPlanPublishTraineeActivity activity;

	MeasureLayoutRunnable(CoachPlanPublishTraineeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cursorPadding = activity.cursorImage.getHeight() - 1;
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		int displayWidth = outMetrics.widthPixels;
		// With width 720 and image height 21, padding is 20 and offset is 360 - 20 = 340.
		activity.cursorOffset = displayWidth / 2 - activity.cursorPadding;

	}
}
