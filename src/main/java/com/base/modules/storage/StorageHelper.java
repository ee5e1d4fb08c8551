/*
 * Builds the Volley disk cache used for images. The cache lives in a directory on external storage
 * when that is mounted, otherwise under the app's private cache directory, and is capped at 500
 * MB. The constructor creates it eagerly, and getDiskCache hands out that single instance.
 */
package com.base.modules.storage;

import android.content.Context;
import android.os.Environment;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public class StorageHelper {

	public final static String CACHE_ROOT = ".bailumei";
	public final static String DATE_CACHE = "/img_cache/";
	public final static String TEMP_CACHE = "//";

	/**
	 * 500 * 1024 * 1024 = 524,288,000 bytes, which still fits in an int.
	 */
	private static final int DISK_CACHE_MAX_SIZE = 500 * 1024 * 1024;
	/**
	 * Resolves to ".bailumei/img_cache/", relative to whichever base directory initDiskCache
	 * picks.
	 */
	public final static String DATE_CACHE_PATH = CACHE_ROOT.concat(DATE_CACHE);
	public final static String TEMP_CACHE_PATH = CACHE_ROOT.concat(TEMP_CACHE);

	private DiskBasedCache mDiskBasedCache;
	private Context mContext;

	public StorageHelper(Context context) {
		this.mContext = context;
		initDiskCache();
	}

	private void initDiskCache() {
		File file;
		if (StorageUtils.hasExtendSdCard()) {
			file = new File(Environment.getExternalStorageDirectory(), DATE_CACHE_PATH);
		} else {
			file = new File(mContext.getCacheDir(), DATE_CACHE_PATH);
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		// The guard keeps an existing cache when initDiskCache is reached again.
		if (mDiskBasedCache == null) {
			mDiskBasedCache = new DiskBasedCache(file, DISK_CACHE_MAX_SIZE);
		}
	}

	/**
	 * The constructor already builds the cache, so this normally returns that same instance.
	 */
	public DiskBasedCache getDiskCache() {
		if (mDiskBasedCache == null) {
			initDiskCache();
		}
		return mDiskBasedCache;
	}

}
