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
        // cursorPadding is the cursor view's height minus one.
        activity.cursorPadding = activity.cursorView.getHeight() - 1;

        Display currentDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currentDisplay.getMetrics(dm);
        int screenW = dm.widthPixels;
        // Screen width 1080 and cursor height 41 give cursorPadding 40 and baseOffset 540 - 40 =
        // 500.
        activity.baseOffset = (screenW / 2) - activity.cursorPadding;
    }
}
