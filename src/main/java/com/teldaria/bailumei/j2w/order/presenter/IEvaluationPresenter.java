/*
 * Evaluation screen contract; readArgs must precede postEvaluation, which relies on the arguments
 * it stores.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface IEvaluationPresenter extends J2WIPresenter {
	public void postEvaluation(String orderId, int isOk, String comment,
			int proScore, int ktimeScore, int attiScore);

	String getOrderId();

	void readArgs(Bundle args);
}
