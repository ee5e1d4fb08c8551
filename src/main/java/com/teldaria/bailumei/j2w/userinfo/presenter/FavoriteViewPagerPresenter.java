/*
 * Builds the two tabs of the favorites pager: position 0 holds MyFavoriteListFragment for type 0
 * under the beauty_product title, position 1 holds type 1 under the beauty_meirong title, and the
 * view opens on tab 1 and then shows its content.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.userinfo.fragment.IFavoriteViewPagerFragment;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyFavoriteListFragment;

import j2w.team.mvp.model.ModelPager;

public class FavoriteViewPagerPresenter extends BailumeiPresenter<IFavoriteViewPagerFragment> implements IFavoriteViewPagerPresenter {


	/**
	 * Holds the model from the latest createViewPagerModel call; each call replaces it.
	 */
	private ModelPager viewPagerModel;
	private int tag;

	public ModelPager createViewPagerModel(int pos) {
		viewPagerModel = new ModelPager();
		viewPagerModel.position = pos;
		return viewPagerModel;
	}

	@Override
	public void initModelPagers(Bundle bundle) {
		ModelPager modelProduct = createViewPagerModel(0);
		modelProduct.fragment = MyFavoriteListFragment.getInstance(0);
		modelProduct.title = getString(R.string.beauty_product);

		ModelPager modelBeauty = createViewPagerModel(1);
		modelBeauty.fragment = MyFavoriteListFragment.getInstance(1);
		modelBeauty.title = getString(R.string.beauty_meirong);

		getView().initViewPager(new ModelPager[] { modelProduct, modelBeauty }, 1);
		getView().showContent();
	}
}
