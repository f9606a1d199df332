/*
 * Pins the video surface's buffer size to the view's current width and height; before layout, both
 * read 0.
 */
package com.pelteno.dtmos.activity;

class SurfaceSizeRunnable implements Runnable {
    final TraineeSimulateTestActivity activity;

    SurfaceSizeRunnable(TraineeSimulateTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int width = activity.videoSurface.getWidth();
        int height = activity.videoSurface.getHeight();
        activity.videoSurface.getHolder().setFixedSize(width, height);
    }
}
