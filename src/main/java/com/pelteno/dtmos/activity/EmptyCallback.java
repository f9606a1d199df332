/*
 * Picasso load callback whose success and error handlers both do nothing, so a load result
 * triggers no follow-up.
 */
package com.pelteno.dtmos.activity;

class EmptyCallback implements com.squareup.picasso.Callback {
    final SplashActivity activity;

    EmptyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
    }
}
