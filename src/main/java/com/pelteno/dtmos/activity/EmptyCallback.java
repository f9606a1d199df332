package com.pelteno.dtmos.activity;

/**
 * Implements both callbacks with empty bodies, so either event is ignored.
 */
class EmptyCallback implements com.e.a.m {
    final SplashActivity activity;

    EmptyCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }
}
