/*
 * String helpers: an emptiness test, a byte count formatted as B, KB, MB or GB, and the current
 * date, hour and minute as text in the default time zone. A final check tests that every char of a
 * string falls in a set of allowed ranges. The methods are static and independent.
 */
package com.teldaria.bailumei.j2w.common.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.regex.PatternSyntaxException;

public class MTStringUtils {

	/**
	 * 是否为空
	 */
	public static boolean isEmpty(String str) {
		// Whitespace-only strings and the text null in any case also count as empty.
		return null == str || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim());
	}

	/**
	 * Each tier uses integer division, so digits are truncated, not rounded. 1536 gives 150/100 =
	 * 1.5KB, and 20000 gives 195/10 = 19.5KB. 2000000 gives 190/100, printed as 1.9MB, or as
	 * 1.90MB through the #.00 pattern when isZeroKeep is set.
	 */
	public static String formatFileSize(long fileSize, boolean isZeroKeep) {
		DecimalFormat df = new DecimalFormat("#.00");
		DecimalFormat df2 = new DecimalFormat("#.0");
		String FileSizeString;
		if (fileSize < 1024) {
			FileSizeString = String.valueOf(fileSize + "B");
		} else if (fileSize < 10240) {
			FileSizeString = String.valueOf((float) ((fileSize * 100) / 1024) / 100) + "KB";
		} else if (fileSize < 102400) {
			FileSizeString = String.valueOf((float) ((fileSize * 10) / 1024) / 10) + "KB";
		} else if (fileSize < 1048576) {
			FileSizeString = String.valueOf(fileSize / 1024) + "KB";
		} else if (fileSize < 10485760) {
			if (isZeroKeep) {
				FileSizeString = df.format((float) (((fileSize * 100) / 1024) / 1024) / 100) + "MB";
			} else {
				FileSizeString = String.valueOf((float) (((fileSize * 100) / 1024) / 1024) / 100) + "MB";
			}

		} else if (fileSize < 104857600) {
			if (isZeroKeep) {
				FileSizeString = df2.format((float) (((fileSize * 10) / 1024) / 1024) / 10) + "MB";
			} else {
				FileSizeString = String.valueOf((float) (((fileSize * 10) / 1024) / 1024) / 10) + "MB";
			}
		} else if (fileSize < 1073741824) {
			FileSizeString = String.valueOf(fileSize / 1024 / 1024) + "MB";
		} else {
			FileSizeString = String.valueOf((float) ((((fileSize * 100) / 1024) / 1024) / 1024) / 100) + "GB";
		}
		return FileSizeString;
	}

	public static String getDate() {
		GregorianCalendar gc = new GregorianCalendar();
		String allDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		allDate = dateFormat.format(gc.getTime());
		return allDate;
	}

	public static String getHour() {
		GregorianCalendar gc = new GregorianCalendar();
		String hour = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
		hour = dateFormat.format(gc.getTime());
		return hour;
	}

	public static String getMinites() {
		GregorianCalendar gc = new GregorianCalendar();
		String hour = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("mm");
		hour = dateFormat.format(gc.getTime());
		return hour;
	}

	/**
	 * Returns true only if each char passes isEmojiCharacter; an empty string gives true, and a
	 * null source throws.
	 */
	public static boolean stringFilterEmoji(String source) throws PatternSyntaxException {
		boolean isText = true;
		int len = source.length(); // 字符串中字符的字符数

		for (int i = 0; i < len; i++) {
			char hs = source.charAt(i);
			if (!isEmojiCharacter(hs)) {
				isText = false;
				break;
			}

		}

		return isText;

	}

	/**
	 * Accepts NUL, tab, newline, carriage return and the BMP ranges listed. Surrogate halves
	 * 0xD800 to 0xDFFF fall outside, so any character stored as a surrogate pair makes the caller
	 * return false.
	 */
	private static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD)
				|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}
}
