/*
 * Presenter contract exposing the one call-customer-service action the fragment invokes.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.common.base.presenter.BailumeiIPresenter;

public interface ICustomerPresenter extends BailumeiIPresenter {
    public void CallBailumeiServer();
}
