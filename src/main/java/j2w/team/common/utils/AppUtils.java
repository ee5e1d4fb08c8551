/*
 * Static device-state checks. Network connectivity comes from the system ConnectivityManager,
 * reached through J2WHelper.getInstance(). Airplane mode is read from the global settings, and SIM
 * readiness from TelephonyManager.
 */
package j2w.team.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * 设备状态工具
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) J2WHelper.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return info != null && info.isConnected();
    }

    /**
     * 是否飞行模式
     */
    public static boolean isAirplaneMode(Context context) {
        // A missing setting defaults to 0, which reads as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /**
     * 没有可用 sim 卡时返回 true
     */
    public static boolean isSimMode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service returns true, and so does any SIM state other than READY,
        // such as absent or locked.
        return manager == null || manager.getSimState() != TelephonyManager.SIM_STATE_READY;
    }
}
