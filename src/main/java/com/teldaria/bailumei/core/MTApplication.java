package com.teldaria.bailumei.core;

import android.content.Context;

import com.teldaria.bailumei.j2w.common.model.Constants;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * The application as the MT classes reach it: its context and the version sent as the "Version"
 * header.
 */
public class MTApplication {

	public static final String VERSION = Constants.getAppVersionName();

	public static Context getInstance() {
		return J2WHelper.getInstance();
	}
}
