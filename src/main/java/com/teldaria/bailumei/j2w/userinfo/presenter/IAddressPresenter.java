/*
 * Contract implemented by AddressPresenter: read-only accessors for its launch flags, plus
 * isHaveAddress, which loads addresses and picks the screen to show.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IAddressPresenter extends BailumeiIPresenter {


    public boolean isFromBeautyList();
    public boolean isFromBeautyList_dialogClick();
    public boolean isSelectAddress();
    public void isHaveAddress();
    public int whereFrom();

}
