/*
 * Ties video playback on the error-question screen to the life of its surface. When the surface is
 * destroyed, a playing video stops and its position is kept in activity.videoPosition; when a new
 * surface is created, playback resumes from that position.
 */
package com.pelteno.dtmos.activity;

import android.view.SurfaceHolder;

final class ErrorQuestionSurfaceCallback implements SurfaceHolder.Callback {
	final TraineeErrorQuestionActivity activity;
	
	ErrorQuestionSurfaceCallback(TraineeErrorQuestionActivity activity) {
		this.activity = activity;
	}

	/**
	 * Size and format changes need no action; only creation and destruction matter here.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Resume only when a position was saved and a file exists; playVideo must run before
		// seekTo.
		if (activity.videoPosition > 0 && activity.mediaFile != null) {
			activity.playVideo();
			activity.mediaPlayer.seekTo(activity.videoPosition);
			// Reset so a later surface creation does not seek again.
			activity.videoPosition = 0;
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// When nothing is playing, videoPosition is left as it is and the player is not touched.
		if (activity.mediaPlayer.isPlaying()) {
			// Save the position before stop(), because the surface is going away.
			activity.videoPosition = activity.mediaPlayer.getCurrentPosition();
			activity.mediaPlayer.stop();
		}
	}
}
