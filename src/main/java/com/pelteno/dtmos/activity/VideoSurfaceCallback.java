/*
 * Keeps video playback in step with the surface. When the surface is destroyed, the playback
 * position is saved and playback stops; when a new surface is created, playback resumes from that
 * position.
 */
package com.pelteno.dtmos.activity;

import android.view.SurfaceHolder;

final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final TraineeSimulateTestActivity activity;

    VideoSurfaceCallback(TraineeSimulateTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (this.activity.videoPosition > 0 && this.activity.mediaFile != null) {
            this.activity.playVideo();
            this.activity.mediaPlayer.seekTo(this.activity.videoPosition);
            // Resetting to 0 stops a later surface creation from playing and seeking again.
            this.activity.videoPosition = 0;
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // If playback is not running, videoPosition is left as it was.
        if (this.activity.mediaPlayer.isPlaying()) {
            this.activity.videoPosition = this.activity.mediaPlayer.getCurrentPosition();
            this.activity.mediaPlayer.stop();
        }
    }
}
