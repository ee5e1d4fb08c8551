/*
 * Static logger around android.util.Log. init sets a global on/off switch and tag sets a one-shot
 * tag. The level methods v through e all go through print, which joins the message and any extra
 * arguments with spaces. Nothing is written until init(true) is called.
 */
package j2w.team.common.log;

import android.util.Log;

/**
 * 日志, 只在 init(true) 后输出
 */
public final class L {

    private static final String DEFAULT_TAG = "J2W";

    /**
     * Defaults to false, so logging stays off until init runs.
     */
    private static boolean isOpen;

    /**
     * 只作用于下一条日志
     */
    private static String nextTag;

    private L() {
    }

    public static void init(boolean open) {
        isOpen = open;
    }

    public static boolean isLogOpen() {
        return isOpen;
    }

    public static void tag(String tag) {
        nextTag = tag;
    }

    public static void v(String message, Object... args) {
        print(Log.VERBOSE, message, args);
    }

    public static void d(String message, Object... args) {
        print(Log.DEBUG, message, args);
    }

    public static void i(String message, Object... args) {
        print(Log.INFO, message, args);
    }

    public static void w(String message, Object... args) {
        print(Log.WARN, message, args);
    }

    public static void e(String message, Object... args) {
        print(Log.ERROR, message, args);
    }

    private static void print(int priority, String message, Object... args) {
        if (!isOpen) {
            return;
        }
        String tag = nextTag == null ? DEFAULT_TAG : nextTag;
        // Cleared here so a tag applies to one message only. While logging is off, print returns
        // before this line, so a tag that was set waits for the next printed message.
        nextTag = null;
        StringBuilder text = new StringBuilder(String.valueOf(message));
        // 也用作 L.d(TAG, "text"): 参数直接接在后面
        for (Object arg : args) {
            // For example, d("load", 3, "ok") prints "load 3 ok", and a null message prints
            // "null".
            text.append(' ').append(arg);
        }
        Log.println(priority, tag, text.toString());
    }
}
