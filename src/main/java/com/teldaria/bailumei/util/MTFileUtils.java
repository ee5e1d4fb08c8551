package com.teldaria.bailumei.util;

import com.teldaria.bailumei.core.MTApplication;

import java.io.File;

/**
 * Files of the MT classes.
 */
public class MTFileUtils {

	/** The folder the crash log is written to, ending in "/". */
	public static String getLogDir() {
		File dir = new File(MTApplication.getInstance().getFilesDir(), "log");
		dir.mkdirs();
		return dir.getAbsolutePath() + "/";
	}
}
