/*
 * Soft reference to a cached Bitmap that also keeps its resource id, which lets BitmapCache remove
 * the map entry once the bitmap is collected.
 */
package com.pelteno.dtmos;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

/**
 * 图片软引用类，继承自SoftReference
 *
 */
class SoftBitmapRef extends SoftReference<Bitmap> {

	/**
	 * 图片在缓存中的键
	 */
	Integer key;

	protected SoftBitmapRef() {
		super(null);
	}

	SoftBitmapRef(Bitmap bitmap, ReferenceQueue<Bitmap> queue, Integer key) {
		super(bitmap, queue);
		this.key = key;
	}

}
