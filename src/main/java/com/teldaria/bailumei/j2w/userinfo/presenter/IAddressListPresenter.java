/*
 * Contract for the address-list presenter: read arguments from a bundle, load the list, delete the
 * entry at a position for a given caller code, and set a default from a list of address models.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import java.util.List;

public interface IAddressListPresenter extends BailumeiIPresenter {

    public void loadData();

    public void delData(int position, int whereFrom);

    public void setDefaultAddress(List<BaseAddressModle> baseAddressModles);

    public void checkArguments(Bundle bundle);

}
