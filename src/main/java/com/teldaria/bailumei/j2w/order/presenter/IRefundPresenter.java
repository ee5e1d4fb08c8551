/*
 * Contract that submits a refund reason for an order.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface IRefundPresenter extends J2WIPresenter {
	public void postReason(String orderId, String reason);
}
