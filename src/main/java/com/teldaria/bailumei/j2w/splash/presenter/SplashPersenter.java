/*
 * Paces the splash by sleeping. It reports each step to the view with isDelayTimeOut, then asks
 * the view to destroyActivity. startTime is set in delayTime(int, int) and read by
 * intentToActivity for the logged duration.
 */
package com.teldaria.bailumei.j2w.splash.presenter;

import android.os.SystemClock;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.splash.ISplashActivity;

import j2w.team.common.log.L;
import j2w.team.modules.threadpool.Background;

public class SplashPersenter extends BailumeiPresenter<ISplashActivity> implements ISplashPersenter {

	long startTime;

	@Background
	@Override
	public void delayTime(int time, int recicleCount) {

		startTime = System.currentTimeMillis();
		SystemClock.sleep(1900);
		// With time 100 and recicleCount 3, the total is about 1900 + 3×100 + 200 = 2400 ms. A
		// count of zero or less never calls intentToActivity.
		for (int i = 0; i < recicleCount; i++) {
            getView().isDelayTimeOut(i);
			SystemClock.sleep(time);
			// 最后一次循环后结束闪屏
			if (i == recicleCount - 1) {
				// 动画完毕之后，让动画停留一下
				SystemClock.sleep(200);
                intentToActivity();
			}
		}

	}

    @Override
    public void intentToActivity() {
        L.e("Splash动画时长--------->>" + (System.currentTimeMillis() - startTime));
        getView().destroyActivity();

    }

	@Override
	public void delayTime(int delayTime) {
		SystemClock.sleep(delayTime);
		getView().startExcute();
	}

}
