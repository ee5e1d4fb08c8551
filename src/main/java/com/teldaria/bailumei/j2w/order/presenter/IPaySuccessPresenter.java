/*
 * Pay-success screen contract that loads recommended products for an order.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface IPaySuccessPresenter extends J2WIPresenter {

	void loadingRecommendProduct(String orderId);

}
