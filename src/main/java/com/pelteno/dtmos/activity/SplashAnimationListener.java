/*
 * Reacts only to the end of the splash animation, moving on to the launcher when firstLaunch is
 * set; start and repeat events are ignored.
 */
package com.pelteno.dtmos.activity;

import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {
    final SplashActivity activity;

    SplashAnimationListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // When firstLaunch is false, nothing happens here.
        if (activity.firstLaunch) {
            activity.goToLauncher();
        }
    }
}
