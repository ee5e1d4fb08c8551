package com.teldaria.bailumei.core;

import j2w.team.mvp.presenter.J2WHelper;

/**
 * Runs a callback's start step on a work thread, then its finish step, with the start step's
 * result, on the main thread. run() with no arguments hands the start step null.
 */
public class MTAsyncTask {

	private final MTCallBack mCallBack;

	public MTAsyncTask(MTCallBack callBack) {
		mCallBack = callBack;
	}

	public void run(Object... params) {
		final Object[] args = params == null || params.length == 0 ? null : params;
		J2WHelper.getThreadPoolHelper().getWorkExecutorService().execute(new Runnable() {
			@Override
			public void run() {
				final Object result = mCallBack.onCallBackStart(args);
				J2WHelper.getMainLooper().execute(new Runnable() {
					@Override
					public void run() {
						mCallBack.onCallBackFinish(result);
					}
				});
			}
		});
	}
}
