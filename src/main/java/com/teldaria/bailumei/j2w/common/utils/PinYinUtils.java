/*
 * Turns Chinese text into pinyin strings so that contacts can be sorted by initial letter.
 * str2Pinyin expands each character into all of its readings and combines them in order, giving
 * every possible spelling of the whole string. makeStringByStringSet then joins that set with
 * commas, and ARRAY_A_Z lists the index letters.
 */
package com.teldaria.bailumei.j2w.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 汉字转拼音（通讯录按首字母排序用）
 */
public class PinYinUtils {

    /**
     * 索引字母 A-Z
     */
    public static final List<String> ARRAY_A_Z = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");

    /**
     * 字符串的全部拼音读法（多音字组合），非汉字原样保留
     */
    public static Set<String> str2Pinyin(String src) {
        // Lowercase output with no tone marks, and ü written as v.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        Set<String> result = new LinkedHashSet<String>();
        // One empty prefix lets the first character's readings become the first set, so an empty
        // src returns a set holding only "". A null src throws at toCharArray.
        result.add("");
        for (char c : src.toCharArray()) {
            String[] readings = null;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            }
            // No readings means the character is not Chinese, so it is kept as itself, and "A"
            // stays "A".
            if (readings == null || readings.length == 0) {
                readings = new String[] { String.valueOf(c) };
            }
            // Each step multiplies the count: two characters with 2 and 3 readings give up to 6
            // strings. Readings that differ only in tone become duplicates without tone marks, and
            // LinkedHashSet drops them while keeping first-seen order.
            Set<String> next = new LinkedHashSet<String>();
            for (String prefix : result) {
                for (String reading : readings) {
                    next.add(prefix + reading);
                }
            }
            result = next;
        }
        return result;
    }

    /**
     * 拼音集合拼成字符串，以逗号分隔
     */
    public static String makeStringByStringSet(Set<String> stringSet) {
        StringBuilder str = new StringBuilder();
        for (String s : stringSet) {
            // A comma goes only between items, so {"a","b"} gives "a,b" and an empty set gives "".
            if (str.length() > 0) {
                str.append(",");
            }
            str.append(s);
        }
        return str.toString();
    }
}
