/*
 * Caches decoded drawable resources by resource id behind soft references, so the garbage
 * collector may reclaim the bitmaps under memory pressure. Each lookup first drains the reference
 * queue to drop map entries whose bitmap is gone. On a miss, it decodes the resource and caches it
 * again.
 */
package com.pelteno.dtmos;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.lang.ref.ReferenceQueue;
import java.util.Hashtable;

/**
 * 图片缓存类
 */
public class BitmapCache {

	/**
	 * Hashtable的值是指向位图的SoftReference
	 */
	private Hashtable<Integer, SoftBitmapRef> cache = new Hashtable<Integer, SoftBitmapRef>();

	/**
	 * 一旦垃圾收集器要释放图片，queue将接收到该位图的softreference对象。
	 * 图片真正释放的时候，这些对象对于图片是多余的，应该被清除
	 */
	private ReferenceQueue<Bitmap> staleQueue = new ReferenceQueue<Bitmap>();

	private static BitmapCache instance;

	private BitmapCache() {

	}

	public static BitmapCache getInstance() {
		if (instance == null)
			instance = new BitmapCache();
		return instance;
	}

	/**
	 * 清除staleQueue中的过期的对象在集合中对应的项
	 * <p/>
	 * 由于图片的引用，通过并不在外面，所以不会妨碍图片的变成“未引用的”状态， 一旦图片被释放，它的引用将放在staleQueue中
	 * 以后你可以采取行动来清除集合中过期的引用
	 */
	private void expungeStaleEntries() {
		SoftBitmapRef softRef = null;
		while ((softRef = (SoftBitmapRef) staleQueue.poll()) != null) {
			cache.remove(softRef.key);
		}
	}

	/**
	 * 取资源id对应的图片，缓存中没有（或已被回收）时解码并放入缓存
	 */
	public Bitmap getBitmap(int resId, Context context) {
		expungeStaleEntries();
		SoftBitmapRef ref = cache.get(resId);
		// A reference can be cleared before it reaches the queue, so get() may still return null
		// here and force a fresh decode.
		Bitmap bitmap = ref == null ? null : ref.get();
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
			// A failed decode returns null and is not cached.
			if (bitmap != null) {
				cache.put(resId, new SoftBitmapRef(bitmap, staleQueue, resId));
			}
		}
		return bitmap;
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		expungeStaleEntries();
		cache.clear();
		// 运行垃圾回收
		System.gc();
		System.runFinalization();
	}

}
