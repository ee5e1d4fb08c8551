package com.base.modules.img;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The loader's memory cache: the most recently used bitmaps, up to an eighth of the heap.
 */
public class BitmapCache implements ImageLoader.ImageCache {

	private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getByteCount();
		}
	};

	@Override
	public Bitmap getBitmap(String url) {
		return mCache.get(url);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		mCache.put(url, bitmap);
	}
}
