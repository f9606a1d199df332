package com.pelteno.dtmos.activity;

import android.util.DisplayMetrics;
import android.view.Display;

class ReverseLayoutRunnable implements Runnable {
    final TraineeMyReverseActivity activity;

    ReverseLayoutRunnable(TraineeMyReverseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // cursorWidth is the cursor view's height minus one.
        activity.cursorWidth = activity.cursorView.getHeight() - 1;

        Display currentDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);
        int screenW = dm.widthPixels;
        // Screen width 1080 and cursor height 41 give cursorWidth 40 and cursorOffset 540 - 40 =
        // 500.
        activity.cursorOffset = (screenW / 2) - activity.cursorWidth;
    }
}
