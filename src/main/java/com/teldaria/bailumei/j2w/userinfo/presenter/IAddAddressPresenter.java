/*
 * Contract for a presenter that reads its arguments from a bundle and submits an address string
 * with its latitude and longitude.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IAddAddressPresenter extends BailumeiIPresenter {

    public abstract void submitData(String address, double latitude, double longitude);

    public void loadArguments(Bundle bundle);
}
