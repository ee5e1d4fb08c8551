/*
 * Reports whether external storage is mounted with read and write access.
 */
package com.base.modules.storage;

import android.os.Environment;

public class StorageUtils {

	
	public static boolean hasExtendSdCard() {
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);

		return sdCardExist;

	}
	
}
