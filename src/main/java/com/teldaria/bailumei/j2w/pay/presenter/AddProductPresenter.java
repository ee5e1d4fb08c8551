/*
 * Presenter contract for the package picker: load an order's usable packages and mark the chosen
 * code.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface AddProductPresenter extends BailumeiIPresenter {

    void loadPackages(String orderId, String choosedCode);
}
