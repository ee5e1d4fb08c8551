/*
 * Presenter contract for the store detail screen: load a store, open a merchant chat, confirm a
 * phone call, and react to the action picked in a dialog.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface StoreDetailsPresenter extends BailumeiIPresenter {

    void loadStore(long storeId);

    void requestImChat(long merchantId);

    /**
     * 拨打所选号码前确认
     */
    void callStoreServer(String phone);

    /**
     * Receives the request code of the dialog action the user picked.
     */
    void onDialogAction(int requestCode);
}
