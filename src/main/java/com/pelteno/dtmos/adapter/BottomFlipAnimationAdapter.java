package com.pelteno.dtmos.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
* 上下翻飞的对象动画适配器
* 
*/
public class BottomFlipAnimationAdapter extends com.c.a.b.a_2 {
	/**
	 * The item view's translationY goes from 400 to 0 and its rotationX from 15 to 0.
	 */
	private final float translationStart = 400f;
	private final float rotationStart = 15f;
	private final long duration = 400;


	public BottomFlipAnimationAdapter(BaseAdapter baseAdapter) {
		super(baseAdapter);
	}

	@Override
	protected long a() {
		return 30;
	}

	@Override
	protected long b() {
		return duration;
	}

	@SuppressLint("NewApi")
	@Override
	public com.d.a.a_2[] a(ViewGroup parent, View view) {
		return new com.d.a.a_2[] {
				com.d.a.t.a(view, "translationY", new float[] {translationStart, 0}),
				com.d.a.t.a(view, "rotationX", new float[] {rotationStart, 0}) };
	}
}
