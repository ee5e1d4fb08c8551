/*
 * Marker contract adding no methods to BailumeiIPresenter.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IOrderInfoPresenter extends BailumeiIPresenter{

}
