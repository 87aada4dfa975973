/*
 * Process-wide LRU memory cache of bitmaps keyed by address. Its budget and each entry's weight
 * are both measured in bytes, so the least recently used bitmaps are evicted once their total size
 * passes one eighth of the maximum heap.
 */
package com.soldatix.pms.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 图片内存缓存，按地址保存Bitmap，最多占用可用内存的1/8。
 */
public final class ImageCache {

	/**
	 * maxMemory is in bytes; with a 64 MB heap the budget is 8 MB (8,388,608 bytes).
	 */
	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		// Entries are weighted by bitmap bytes.
		@Override
		protected int sizeOf(String key, Bitmap value) {
			// Bytes per row times rows: a 1280x960 ARGB_8888 bitmap weighs 5120 * 960 = 4,915,200
			// bytes, so only one such bitmap fits in the 8 MB budget.
			return value.getRowBytes() * value.getHeight();
		}
	};

	private ImageCache() {
	}

	public static void putBitmap(String key, Bitmap bitmap) {
		// LruCache throws NullPointerException on a null key or value, so these are dropped
		// silently instead.
		if (key != null && bitmap != null) {
			cache.put(key, bitmap);
		}
	}

	public static Bitmap getBitmap(String key) {
		// Null on a null key or a miss, so callers must be ready to load the image again.
		return key == null ? null : cache.get(key);
	}
}
