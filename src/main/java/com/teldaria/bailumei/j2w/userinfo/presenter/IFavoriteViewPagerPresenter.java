/*
 * Contract implemented by FavoriteViewPagerPresenter: create a pager model for a position and
 * build the pager's tabs from a bundle.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

import j2w.team.mvp.model.ModelPager;

public interface IFavoriteViewPagerPresenter extends BailumeiIPresenter {

	public ModelPager createViewPagerModel(int pos);

	public void initModelPagers(Bundle bundle);

}
