/*
 * Contract for loading a beautician's detail projects by page, given a longitude and an extra
 * bundle.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IBeautyDetailListPresenter extends BailumeiIPresenter {
    void loadDetailProject(long beautyId, int pageIndex, double longitude, Bundle bundle);
}
