/*
 * Shows a splash screen: the logo pulses, six images pop in one after another, and the screen then
 * closes, opening the training pages only when the stored app state is false. initData fills
 * viewArr with the six images and starts two background tasks on a shared pool. Both tasks sleep
 * to time their steps and post every view change to the UI thread through runOnUiThread. The
 * second task ends the screen by calling destroyActivity about three seconds after start.
 */
package com.teldaria.bailumei.j2w.splash;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.umeng.analytics.MobclickAgent;

import j2w.team.mvp.J2WActivity;
import j2w.team.mvp.presenter.J2WHelper;

public class SplashAcitvity extends J2WActivity implements ISplashActivity {
	@InjectView(R.id.iv_1)
	ImageView iv_1;
	@InjectView(R.id.iv_2)
	ImageView iv_2;
	@InjectView(R.id.iv_3)
	ImageView iv_3;
	@InjectView(R.id.iv_4)
	ImageView iv_4;
	@InjectView(R.id.iv_5)
	ImageView iv_5;
	@InjectView(R.id.iv_6)
	ImageView iv_6;
	@InjectView(R.id.iv_logo)
	ImageView iv_logo;

	boolean appState;//程序运行状态
	boolean canDestoryView;

	/**
	 * Holds iv_1 to iv_6 in order, so isDelayTimeOut can select a view by its index 0 to 5.
	 */
	View[] viewArr;
	@Override
	public int layoutId() {
		return R.layout.new_activity_splash;
	}
	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// Read once here; destroyActivity uses it to decide whether to open TrainingActivity.
		appState = AppConfig.getInstance().appState;
		viewArr = new View[6];
		viewArr[0] = iv_1;
		viewArr[1] = iv_2;
		viewArr[2] = iv_3;
		viewArr[3] = iv_4;
		viewArr[4] = iv_5;
		viewArr[5] = iv_6;
		displayAnimation();
		MobclickAgent.updateOnlineConfig(J2WHelper.getInstance().getApplicationContext());
	}

	public void displayAnimation() {
		J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				// The logo pulse starts about 1000 ms after launch, independent of the image
				// sequence.
				SystemClock.sleep(1000);
				startExcute();
			}
		});
		J2WHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				// Timeline: image i starts at 1900 + 150·i ms, so i=5 starts at 2650 ms. After its
				// 150 ms pause and a further 200 ms, destroyActivity runs at about 3000 ms.
				SystemClock.sleep(1900);
				for (int i = 0; i < 6; i++) {
					isDelayTimeOut(i);
					SystemClock.sleep(150);
					if (i == 5) {
						canDestoryView = true;
						SystemClock.sleep(200);
						destroyActivity();
					}
				}
			}
		});
	}

	@Override
	public void startExcute() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				iv_logo.clearAnimation();
				// Scales by the same factor on both axes around the view's centre. An overshoot
				// tension of 20 makes the pulse swing well past 1.02 before it settles, and
				// fillAfter keeps the final size.
				ScaleAnimation scaleAnimation = getScaleAnimation(1.0f, 1.02f);
				scaleAnimation.setDuration(1000);
				scaleAnimation.setFillAfter(true);
				scaleAnimation.setInterpolator(new OvershootInterpolator(20));
				iv_logo.startAnimation(scaleAnimation);
			}
		});

	}

	@Override
	public void isDelayTimeOut(final int currentText) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each image fades from 0.2 to full alpha while it grows from 0.2 to full size
				// over 500 ms. Passing true makes both child animations use the set's overshoot
				// interpolator.
				AnimationSet animationSet = new AnimationSet(true);
				AlphaAnimation alphaAnimation = getAlphaAnimation(0.2f, 1.0f);
				ScaleAnimation scaleAnimation = getScaleAnimation(0.2f, 1.0f);
				alphaAnimation.setDuration(500);
				scaleAnimation.setDuration(500);
				animationSet.setInterpolator(new OvershootInterpolator(2));
				animationSet.addAnimation(alphaAnimation);
				animationSet.addAnimation(scaleAnimation);
				animationSet.setFillAfter(true);
				// The view is made visible before its animation starts so it appears while it
				// grows. currentText must be 0 to 5, or the array lookup throws.
				viewArr[currentText].setVisibility(View.VISIBLE);
				viewArr[currentText].startAnimation(animationSet);
			}
		});
	}

	@Override
	public void destroyActivity() {
		// With the stored state false, the training pages open; otherwise the splash just closes.
		if (!appState) {
			intent2Activity(TrainingActivity.class);
		}
		this.finish();
		overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	private AlphaAnimation getAlphaAnimation(float from, float to) {
		return new AlphaAnimation(from, to);
	}

	/**
	 * Pivots at 0.5 of the view's own width and height, so it scales from the centre.
	 */
	private ScaleAnimation getScaleAnimation(float from, float to) {
		return new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the back key, so the user cannot leave the splash before the sequence finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
