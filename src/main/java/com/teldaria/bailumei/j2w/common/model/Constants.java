/*
 * Static app constants and device and network queries, read through the J2WHelper application
 * instance. The meta-data, version, device id, network-type and SIM-operator helpers each return a
 * string. Most of them fall back to an empty string or a default instead of throwing.
 */
package com.teldaria.bailumei.j2w.common.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import j2w.team.mvp.presenter.J2WHelper;

import java.util.UUID;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * @description 常量
 */
public class Constants {

	public static final int USER_ERROR_CODE = -1;
	public static final String APP_CODE = "blm";
	public static final String APP_OS = "android";
	public static final String DEVICE_VERSION = Build.VERSION.RELEASE;
	public static final String DEVICE_MODEL = Build.MODEL;

	// 数据库名称
	public static final String DB_NAME = "BAILUMEI_DB";

	public static final String UMENG_UPDATE_OFFLINE = "umeng_forceUpdate";
	public static final String UMENG_UPDATE_ONLINE = "forceUpdate";

	public static final String CELLULAR_TYPE_CM = "1"; // 中国移动运营商
	public static final String CELLULAR_TYPE_CN = "2"; // 中国联通运营商
	public static final String CELLULAR_TYPE_CT = "3"; // 中国电信运营商
	public static final String CELLULAR_TYPE_OT = "4"; // 未知运营商
	
	public static final String NET_TYPE_CELLULAR = "1"; // 运营商网络
	public static final String NET_TYPE_WIFI = "2"; // WIFI网络
	
	/**
	 * 
	 * 获取AndroidManifest.xml 中的meta info
	 */
	public static String getMetaInfo(String metaKey, String defalutValue) {
		// The default is returned when the package is not found, metadata is absent, the key is
		// missing, or the value's toString is empty. Non-string values are converted with
		// toString, so an integer 5 comes back as "5".
		String result = defalutValue;
		PackageManager pManager = J2WHelper.getInstance().getPackageManager();
		ApplicationInfo appInfo;
		try {
			appInfo = pManager.getApplicationInfo(J2WHelper.getInstance().getPackageName(),
					PackageManager.GET_META_DATA);
			if (appInfo != null && appInfo.metaData != null && appInfo.metaData.get(metaKey) != null) {
				Object obj = appInfo.metaData.get(metaKey);
				if (!StringUtils.isEmpty(obj.toString())) {
					result = obj.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			return result;
		}
		return result;
	}

	public static String getAppVersionName() {
		// Returns "" when there is no PackageManager, when versionName is empty, or when any
		// exception is thrown.
		String versionName = "";
		try {
			PackageManager pManager = J2WHelper.getInstance().getPackageManager();
			if (pManager == null) {
				return "";
			}
			PackageInfo pi = pManager.getPackageInfo(J2WHelper.getInstance().getPackageName(), 0);
			versionName = pi.versionName;
			if (StringUtils.isEmpty(versionName)) {
				return "";
			}
		} catch (Exception e) {

		}
		return versionName;

	}
	
	/**
	 * 
	
	 * @Description: 获取设备imei，取不到时用随机UUID
	
	 * @return
	 */
	public static String getDeviceIMEI() {
		TelephonyManager tm = (TelephonyManager) J2WHelper.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
		String id = tm.getDeviceId();
		// A null or empty id is replaced by a random UUID, so each such call returns a different
		// value.
		if ((id == null) || (id.length() == 0) ) {
			id = UUID.randomUUID().toString();
		}else{
			id = tm.getDeviceId();
		}
		return id;
	}

	/**
	 * 
	
	 * @Description: 获取网络类型
	
	 * @return
	 */
	public static String getNetType() {
		// Mobile is checked first, so when both networks report connected the result is cellular.
		// When neither is connected the result is "".
		if(isMobileConnected()) {
			return NET_TYPE_CELLULAR;
		}else if(isWifiConnected()) {
			return NET_TYPE_WIFI;
		}else {
			return "";
		}
	}
	
	/**
	 * 
	
	 * @Description: 判断移动网络是否连接
	
	 * @return
	 */
	public static boolean isMobileConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) J2WHelper.getInstance().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A null NetworkInfo, which can occur when the device has no mobile radio, counts as not
		// connected.
		if ((mMobileNetworkInfo != null) && (mMobileNetworkInfo.isConnected())) {
			return true;
		}
		return false;
	}
	
	/**
	 * 
	
	 * @Description: 判断wifi是否连接
	
	 * @return
	 */
	public static boolean isWifiConnected() {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) J2WHelper.getInstance().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWiFiNetworkInfo = mConnectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (mWiFiNetworkInfo != null && mWiFiNetworkInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * 
	
	 * @Description: 获取运营商类型
	
	 * @return
	 */
	public static String getCellularType() {
		String cellularType = "";
		TelephonyManager telManager = (TelephonyManager) J2WHelper.getInstance().getSystemService(
				Context.TELEPHONY_SERVICE);

		String operator = telManager.getSimOperator();
		// A null operator leaves the result "". Any non-null code not listed here, including an
		// empty one, becomes CELLULAR_TYPE_OT.
		if (operator != null) {
			switch (operator) {
			/** 中国移动 **/
			case "46000":
			case "46002":
			case "46007":
				cellularType = CELLULAR_TYPE_CM;
				break;
			/** 中国联通 **/
			case "46001":
				cellularType = CELLULAR_TYPE_CN;
				break;
			/** 中国电信 **/
			case "46003":
				cellularType = CELLULAR_TYPE_CT;
				break;
			default:
				cellularType = CELLULAR_TYPE_OT;
				break;
			}
		}
		return cellularType;
	}

}
