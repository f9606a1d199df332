/*
 * Lays out a header indicator, the wrapped view and a footer indicator in a vertical column, with
 * both indicators at zero height until pulled. Touch handling decides when a vertical move becomes
 * a pull and grows the header or footer with the finger. A small state machine runs through
 * setState, which updates the indicator text and notifies PullEventListener, and on REFRESHING
 * also OnRefreshListener. The control stays in REFRESHING and ignores new pulls until
 * onRefreshComplete() returns it to RESET.
 */
package com.pelteno.dtmos.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新/上拉加载控件：上方的提示头、被包装的视图和下方的提示尾。被包装的视图滚到顶部时下拉、
 * 滚到底部时上拉，拉过一定距离后松开即开始刷新并通知OnRefreshListener，直到onRefreshComplete()。
 */
public abstract class PullRefreshBase<T extends View> extends LinearLayout {

	/** 手指移动距离与提示头高度之比 */
	private static final float FRICTION = 2f;

	private final T refreshableView;
	private final Indicator header;
	private final Indicator footer;
	private final int touchSlop;
	/**
	 * The indicator height, 60 dp, at which a pull becomes release-to-refresh.
	 */
	private final int threshold;

	private PullMode mode;
	/**
	 * Direction of the current or last pull; it picks the header or footer and the refresh
	 * callback.
	 */
	private PullMode direction = PullMode.PULL_DOWN_TO_REFRESH;
	private PullState state = PullState.RESET;
	/**
	 * Y position the pull is measured from; it moves by the slop once a drag starts.
	 */
	private float initialY;
	private boolean beingDragged;

	private OnRefreshListener onRefreshListener;
	private PullEventListener pullEventListener;

	public PullRefreshBase(Context context) {
		this(context, null);
	}

	public PullRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				context.getResources().getDisplayMetrics());
		mode = getDefaultMode();
		header = new Indicator(context);
		footer = new Indicator(context);
		// Created before the views are added so that the wrapped view sits between header and
		// footer, where its weight gives it the remaining height.
		T view = createRefreshableView(context);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		refreshableView = view;
	}

	/** 创建被包装的视图 */
	protected abstract T createRefreshableView(Context context);

	/** 允许的拉动方向 */
	protected abstract PullMode getDefaultMode();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	public void setOnPullEventListener(PullEventListener listener) {
		pullEventListener = listener;
	}

	/** 结束刷新状态，收起提示头/尾 */
	public void onRefreshComplete() {
		if (state == PullState.REFRESHING) {
			setState(PullState.RESET);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// Ends any drag so that the next gesture starts fresh.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			beingDragged = false;
			return false;
		}
		if (action == MotionEvent.ACTION_DOWN) {
			initialY = ev.getY();
			beingDragged = false;
		} else if (action == MotionEvent.ACTION_MOVE && !beingDragged) {
			startDragIfReady(ev.getY() - initialY);
		}
		// Once this is true, the rest of the gesture goes to onTouchEvent instead of the wrapped
		// view.
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = ev.getY();
			// Claims the gesture unless refreshing, so that the later moves arrive here.
			return state != PullState.REFRESHING;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - initialY;
			if (!beingDragged) {
				startDragIfReady(dy);
			}
			if (beingDragged) {
				// Footer pulls run upwards, so dy is negated to give a positive distance.
				pullTo(direction == PullMode.PULL_DOWN_TO_REFRESH ? dy : -dy);
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (beingDragged) {
				beingDragged = false;
				// Without an OnRefreshListener, a full pull just springs back to RESET.
				if (state == PullState.RELEASE_TO_REFRESH && onRefreshListener != null) {
					setState(PullState.REFRESHING);
				} else {
					setState(PullState.RESET);
				}
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	private void startDragIfReady(float dy) {
		if (state == PullState.REFRESHING) {
			return;
		}
		// A pull down needs a move past the slop, a mode that allows it and a wrapped view already
		// at its top; a pull up mirrors this at the bottom. Smaller moves leave the gesture to the
		// wrapped view.
		if (dy > touchSlop && mode != PullMode.PULL_UP_TO_REFRESH
				&& !refreshableView.canScrollVertically(-1)) {
			direction = PullMode.PULL_DOWN_TO_REFRESH;
		} else if (dy < -touchSlop && mode != PullMode.PULL_DOWN_TO_REFRESH
				&& !refreshableView.canScrollVertically(1)) {
			direction = PullMode.PULL_UP_TO_REFRESH;
		} else {
			return;
		}
		beingDragged = true;
		// Takes the slop off the distance so the indicator grows from zero: a slop of 8 and a dy
		// of 10 leave a 2 px pull.
		initialY += dy > 0 ? touchSlop : -touchSlop;
		if (pullEventListener != null) {
			pullEventListener.onPullStart(this);
		}
	}

	private void pullTo(float distance) {
		// FRICTION halves the distance: a 150 px finger move gives a 75 px indicator. Moving back
		// past the start clamps at 0, and the state is then left unchanged.
		int height = Math.max(0, Math.round(distance / FRICTION));
		currentIndicator().setHeight(height);
		if (height >= threshold) {
			setState(PullState.RELEASE_TO_REFRESH);
		} else if (height > 0) {
			setState(PullState.PULL_TO_REFRESH);
		}
	}

	private Indicator currentIndicator() {
		return direction == PullMode.PULL_DOWN_TO_REFRESH ? header : footer;
	}

	private void setState(PullState newState) {
		// The early return means listeners hear each state once, not on every move.
		if (state == newState) {
			return;
		}
		state = newState;
		boolean down = direction == PullMode.PULL_DOWN_TO_REFRESH;
		Indicator indicator = currentIndicator();
		switch (newState) {
		case RESET:
			header.setHeight(0);
			footer.setHeight(0);
			break;
		case PULL_TO_REFRESH:
			indicator.show(down ? "下拉刷新" : "上拉加载更多", false);
			break;
		case RELEASE_TO_REFRESH:
			indicator.show("松开刷新", false);
			break;
		case REFRESHING:
			// Holds the indicator at the threshold height while refreshing, whatever height it had
			// on release.
			indicator.setHeight(threshold);
			indicator.show("正在加载…", true);
			break;
		}
		if (pullEventListener != null) {
			pullEventListener.onPullEvent(this, newState, direction);
		}
		// The refresh callback comes after onPullEvent, so listeners see REFRESHING before loading
		// starts.
		if (newState == PullState.REFRESHING && onRefreshListener != null) {
			if (down) {
				onRefreshListener.onPullDownToRefresh(this);
			} else {
				onRefreshListener.onPullUpToRefresh(this);
			}
		}
	}

	/** 提示头/尾：转圈和文字 */
	private static class Indicator extends LinearLayout {
		private final ProgressBar progress;
		private final TextView text;

		Indicator(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER);
			progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
			progress.setVisibility(GONE);
			text = new TextView(context);
			text.setPadding(16, 0, 16, 0);
			addView(progress);
			addView(text);
		}

		void setHeight(int height) {
			// Layout params exist here because the constructor adds each indicator with params.
			getLayoutParams().height = height;
			requestLayout();
		}

		void show(String message, boolean loading) {
			text.setText(message);
			progress.setVisibility(loading ? VISIBLE : GONE);
		}
	}
}
