/*
 * List view contract for addresses: whether an address is being picked, callbacks after a delete
 * or an add, a chooser dialog with title, content and row position, and a reload.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface IAddressListFragment extends J2WIViewListFragment {

    boolean isSelectAddress();

    void delAddressCallBack(int position);

    void showChoseDialog(String title, String content, int position);

    void onAddAddressSuccess();

    void loadData();

}
