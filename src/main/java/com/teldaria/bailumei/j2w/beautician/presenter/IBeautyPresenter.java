/*
 * Presenter contract for the beautician screen's tab pages and title address.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

import j2w.team.mvp.model.ModelPager;

public interface IBeautyPresenter extends BailumeiIPresenter {

    // 标题栏更新地址
    void showTitleAddress(Bundle bundle);

    // 左右切换的数据组装
    ModelPager[] getModelPager(Bundle bundle);

    /**
     * Builds one page with the title at that position.
     */
    ModelPager createViewPagerModel(int position);

}
