/*
 * Lets a screen supply the Bundle sent with its navigation Intent.
 */
package com.teldaria.bailumei.j2w.common.model;

import android.os.Bundle;

public interface IBundleData {

	// 各个activity的跳转Intent携带的数据
	public Bundle getBundleData();
}
