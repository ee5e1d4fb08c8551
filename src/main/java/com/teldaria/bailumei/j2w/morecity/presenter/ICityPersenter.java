/*
 * Presenter contract for the city screen: load the list with an optional location result, which is
 * null when location failed, and apply the city at a given list position.
 */
package com.teldaria.bailumei.j2w.morecity.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.common.thirdparty.baidu.BaiduEntity;

public interface ICityPersenter extends BailumeiIPresenter{

    public void loadCityList(BaiduEntity entity) ;
    
    public void changeCity(int position);
    
}
