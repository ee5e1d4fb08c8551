/*
 * Contract for the pay screen, which shows the payment method described by an order's
 * PayFromEntity.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;

public interface IPayPresenter extends BailumeiIPresenter {

    void showPayWay(ModelOrderList.PayFromEntity payFrom);
}
