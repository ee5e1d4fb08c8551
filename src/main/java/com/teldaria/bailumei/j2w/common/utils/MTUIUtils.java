/*
 * UI helpers that work from J2WHelper's application context instead of an Activity, so code that
 * holds no screen can look up strings, inflate layouts, post to the main thread, show toasts,
 * start screens and reach the shared "mt_info" preferences.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 界面相关工具类
 */
public class MTUIUtils {
    /**
     * 取字符串资源（可带格式化参数）
     */
    public static String getString(int resId, Object... formatArgs) {
        return J2WHelper.getInstance().getString(resId, formatArgs);
    }

    /**
     * 填充布局（无父布局）
     */
    public static View inflate(int layoutId) {
        // With a null parent, the root's XML layout params are not applied, so callers that add
        // the view to a parent must set them.
        return LayoutInflater.from(J2WHelper.getInstance()).inflate(layoutId, null);
    }

    /**
     * 在主线程执行
     */
    public static void runInMainThread(Runnable runnable) {
        J2WHelper.getMainLooper().execute(runnable);
    }

    /**
     * 吐司, 任意线程可调用
     */
    public static void showToastSafe(int resId) {
        J2WToast.show(getString(resId));
    }

    public static void showToastSafe(String message) {
        J2WToast.show(message);
    }

    /**
     * 不经Activity打开页面
     */
    public static void startActivity(Intent intent) {
        // A non-Activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK, and the
        // flag is added to the caller's own Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        J2WHelper.getInstance().startActivity(intent);
    }

    /**
     * MT 页面与 MTHttpClient 共用的偏好设置（vcode、phone）
     */
    public static SharedPreferences getInfoShare() {
        // Looked up by name on each call, so every caller reads and writes the same private
        // "mt_info" data.
        return J2WHelper.getInstance().getSharedPreferences("mt_info", Context.MODE_PRIVATE);
    }
}
