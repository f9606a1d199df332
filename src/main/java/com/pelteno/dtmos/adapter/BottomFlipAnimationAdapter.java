/*
 * Gives AnimationAdapter an entrance animation for each wrapped row. The row slides up from 400
 * pixels below and untilts from 15 degrees around the X axis, both ending at rest over 400 ms. The
 * adapter also returns a 30 ms delay value to AnimationAdapter.
 */
package com.pelteno.dtmos.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

/**
* 上下翻飞的对象动画适配器
* 
*/
public class BottomFlipAnimationAdapter extends AnimationAdapter {
	private final float translationStart = 400f;
	private final float rotationStart = 15f;
	private final long duration = 400;


	public BottomFlipAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	@Override
	protected long getAnimationDelayMillis() {
		return 30;
	}

	@Override
	protected long getAnimationDurationMillis() {
		return duration;
	}

	@SuppressLint("NewApi")
	@Override
	public Animator[] getAnimators(ViewGroup parent, View view) {
		// Both animators end at 0, so each row finishes in its normal position and lies flat.
		return new Animator[] {
				ObjectAnimator.ofFloat(view, "translationY", new float[] {translationStart, 0}),
				ObjectAnimator.ofFloat(view, "rotationX", new float[] {rotationStart, 0}) };
	}
}
