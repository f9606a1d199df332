/*
 * One white FrameLayout with a spinner and a line of text is built on first use and reused across
 * show and hide. show attaches it to the container, setState swaps the spinner and the message,
 * and the showing flag gates showEmpty and loadFailed, so results that arrive after hide change
 * nothing.
 */
package com.pelteno.dtmos.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 盖在内容容器上的状态视图：加载中、暂无数据、加载失败。后两种状态点击后回到加载中并调用
 * OnRetryListener.onRetry()；hide()移除视图，露出内容。
 */
public class StatusViewHelper {

	private static final int LOADING = 0;
	private static final int EMPTY = 1;
	private static final int FAILED = 2;

	private OnRetryListener retryListener;
	private FrameLayout overlay;
	private ProgressBar progress;
	private TextView text;
	private boolean showing;
	/**
	 * Defaults to 0, which is LOADING.
	 */
	private int state;

	public void setOnRetryListener(OnRetryListener listener) {
		retryListener = listener;
	}

	/** 以加载中状态盖住container（是ViewGroup时），重复调用不会叠加 */
	public void show(Context context, View container) {
		if (overlay == null) {
			createOverlay(context);
		}
		// The overlay is moved, never duplicated: it leaves any earlier parent before joining the
		// new container. A container that is not a ViewGroup leaves it detached, though the state
		// still becomes loading.
		if (container instanceof ViewGroup && overlay.getParent() != container) {
			if (overlay.getParent() != null) {
				((ViewGroup) overlay.getParent()).removeView(overlay);
			}
			((ViewGroup) container).addView(overlay, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		// Moves the overlay to the end of its parent's child list so it draws over the content.
		overlay.bringToFront();
		showing = true;
		setState(LOADING);
	}

	public boolean isShowing() {
		return showing;
	}

	public boolean isLoading() {
		return showing && state == LOADING;
	}

	/** 暂无数据，点击重试 */
	public void showEmpty() {
		if (showing) {
			setState(EMPTY);
		}
	}

	/** 加载失败，点击重试 */
	public void loadFailed() {
		if (showing) {
			setState(FAILED);
		}
	}

	/** 移除状态视图 */
	public void hide() {
		showing = false;
		// The overlay and the listener are kept for the next show.
		if (overlay != null && overlay.getParent() != null) {
			((ViewGroup) overlay.getParent()).removeView(overlay);
		}
	}

	private void setState(int newState) {
		state = newState;
		// Only the loading state shows the spinner; empty and failed show text alone.
		progress.setVisibility(newState == LOADING ? View.VISIBLE : View.GONE);
		if (newState == LOADING) {
			text.setText("正在加载…");
		} else if (newState == EMPTY) {
			text.setText("暂无数据，点击重试");
		} else {
			text.setText("加载失败，点击重试");
		}
	}

	private void createOverlay(Context context) {
		overlay = new FrameLayout(context);
		overlay.setBackgroundColor(Color.WHITE);
		// Clickable so the overlay takes the touches instead of passing them to the content
		// beneath.
		overlay.setClickable(true);
		overlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clicks while loading are ignored, so a retry fires at most once per empty or
				// failed state.
				if (state != LOADING) {
					setState(LOADING);
					if (retryListener != null) {
						retryListener.onRetry();
					}
				}
			}
		});
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER_HORIZONTAL);
		progress = new ProgressBar(context);
		text = new TextView(context);
		text.setTextColor(Color.GRAY);
		text.setGravity(Gravity.CENTER);
		box.addView(progress);
		box.addView(text);
		overlay.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
