/*
 * Declares the callbacks that drive the splash screen's timed animations and its exit.
 */
package com.teldaria.bailumei.j2w.splash;

import j2w.team.mvp.J2WIViewActivity;

public interface ISplashActivity extends J2WIViewActivity {
	public void startExcute();

	public void isDelayTimeOut(int currentText);

	public void destroyActivity();
}
