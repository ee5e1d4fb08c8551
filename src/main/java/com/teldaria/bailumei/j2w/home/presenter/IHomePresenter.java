/*
 * Declares what the home activity asks of its presenter: building and rebuilding the tab pagers
 * for the login state, exiting on a second logout call, the update check, the pop-up banner event
 * and opening the mall.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;
import com.teldaria.bailumei.j2w.home.model.ModelHome;

import j2w.team.mvp.model.ModelPager;

public interface IHomePresenter extends BailumeiIPresenter {
    public abstract void logout();

    public abstract ModelPager[] getModelPager();

    public abstract ModelPager createViewPagerModel(int index);

    public abstract void loginStatusHome();

    public abstract void notLoggedHome();

    /**
     * 初始化更新
     */
    public abstract void initUmengUpdate();

    public abstract void intent2View(ModelHome.AtUpShowVoEntity atUpShowVo);

    public abstract void getYouzanLoginMessage();
}
