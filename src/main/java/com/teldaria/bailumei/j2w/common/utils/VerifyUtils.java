/*
 * Checks login input and, on failure, shows a toast from string resources before returning false.
 */
package com.teldaria.bailumei.j2w.common.utils;

import com.teldaria.bailumei.R;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

public class VerifyUtils {

	/**
	 * Null or empty fails first; otherwise only the length is checked, which must be exactly 11
	 * chars, digits or not, and whitespace is not trimmed.
	 */
	public static boolean isPhoneLength(String username) {
		if (StringUtils.isEmpty(username)) {
			J2WToast.show(J2WHelper.getInstance().getApplicationContext().getResources()
					.getString(R.string.phone_input));
			return false;
		} else if (username.length() != 11) {
			J2WToast.show(J2WHelper.getInstance().getApplicationContext().getResources()
					.getString(R.string.phone_input_corrent));
			return false;
		}
		return true;
	}

	/**
	 * Empty passwords and those shorter than 6 share the same message; there is no upper limit.
	 */
	public static boolean isPwdLenth(String password) {
		if (StringUtils.isEmpty(password)) {
			J2WToast.show(J2WHelper.getInstance().getApplicationContext().getResources()
					.getString(R.string.pas_input));
			return false;
		} else if (password.length() < 6) {
			J2WToast.show(J2WHelper.getInstance().getApplicationContext().getResources()
					.getString(R.string.pas_input));
			return false;
		}
		return true;
	}

}
