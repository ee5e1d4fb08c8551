/*
 * Splash presenter contract: timed step delays and a final handoff that ends the splash.
 */
package com.teldaria.bailumei.j2w.splash.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface  ISplashPersenter extends BailumeiIPresenter {
	
	void delayTime(int time, int reciclecount);
	
	void intentToActivity();

	void delayTime(int delayTime);
}
