/*
 * Keeps link navigation inside the WebView and ties the activity's loading dialog to page loads.
 * The dialog opens with a wait message each time a page starts and closes each time a page
 * finishes. Both steps are skipped when getLoadingDialog returns null.
 */
package com.pelteno.dtmos.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PublicPlatformWebViewClient extends WebViewClient {
    final TraineeWebPublicPlatformActivity activity;

    PublicPlatformWebViewClient(TraineeWebPublicPlatformActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the url in the same view and returning true keeps the navigation from being
        // handed off elsewhere.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().close();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activity.getLoadingDialog() != null) {
            activity.getLoadingDialog().show("正在加载数据,请稍等.....");
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
                                String description, String failingUrl) {
        // Load errors get only the default WebViewClient handling.
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
