package com.pelteno.dtmos.activity;

import android.view.SurfaceHolder;

final class VideoSurfaceCallback2 implements SurfaceHolder.Callback {
	final TraineeErrorQuestionActivity activity;
	
	VideoSurfaceCallback2(TraineeErrorQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Resume only when a position was saved and a file exists; playVideo must run before
		// seekTo.
		if (activity.savedIndex > 0 && activity.mediaFile != null) {
			activity.playVideo();
			activity.mediaPlayer.seekTo(activity.savedIndex);
			// Reset so a later surface creation does not seek again.
			activity.savedIndex = 0;
		}
	}
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (activity.mediaPlayer.isPlaying()) {
			// Save the position before stop(), because the surface is going away.
			activity.savedIndex = activity.mediaPlayer.getCurrentPosition();
			activity.mediaPlayer.stop();
		}
	}
}
