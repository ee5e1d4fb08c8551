/*
 * Actions of the beautician detail screen: loading the beautician, refreshing the favourite star,
 * building the pager, sharing and toggling the favourite.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeautician;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IBeautyDetailActivityPresenter extends BailumeiIPresenter {
    void requestBeauticianInfo(long id, boolean fromDeepLink);
    void requestCheckFavorite(long id);
    void initVP(ModelBeautician.Beautician beautician);
    void shareProduct(int context);
    void collectProduct();
}
