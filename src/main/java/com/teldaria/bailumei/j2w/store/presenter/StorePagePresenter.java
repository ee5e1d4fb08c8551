/*
 * Presenter contract for the store info page; it declares no methods of its own.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface StorePagePresenter extends BailumeiIPresenter {
}
