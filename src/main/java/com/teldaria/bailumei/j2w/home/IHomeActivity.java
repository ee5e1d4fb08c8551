/*
 * Declares the home screen's view contract: setters and show/hide toggles for the action bar's
 * left city label, title, right icon or text and address layout, plus opening the Youzan mall with
 * login data.
 */
package com.teldaria.bailumei.j2w.home;

import com.teldaria.bailumei.j2w.home.model.YouzanLoginInfo;

import j2w.team.mvp.J2WIViewTabHostABActivity;

public interface IHomeActivity extends J2WIViewTabHostABActivity {

    void setActionBarLeftCity(String cityName);

    void setActionBarLeftCity(String cityName, int defaultId);

    void setActionBarTileValue(String tileValue);

    void setActionBarRight(int defaultId);

    void setActionBarRight(String Text);

    void showAndHideRight(boolean result);

    void showAndHideLeftCity(boolean result);

    void showAndHideTitle(boolean result);

    void showAndHideAddressLayout(boolean result);

    void showAndHideStringRight(boolean result);
    
    public void openYouzanMall(YouzanLoginInfo.DataEntity dataEntity);
}
