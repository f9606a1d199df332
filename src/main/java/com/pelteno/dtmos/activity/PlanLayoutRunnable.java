package com.pelteno.dtmos.activity;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Must run after layout, because getHeight() returns 0 before the cursor image is measured.
 */
class PlanLayoutRunnable implements Runnable {
    final CoachMyPlanActivity activity;

    PlanLayoutRunnable(CoachMyPlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.cursorPadding = activity.cursorImageView.getHeight() - 1;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        int displayWidth = dm.widthPixels;
        // Example: a width of 1080 and a cursor height of 41 give a padding of 40 and a
        // cursorOffset of 540 - 40 = 500.
        activity.cursorOffset = displayWidth / 2 - activity.cursorPadding;
    }
}
