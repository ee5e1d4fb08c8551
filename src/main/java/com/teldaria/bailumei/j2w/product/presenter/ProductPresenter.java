package com.teldaria.bailumei.j2w.product.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.IProductActivity;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.fragment.ProductViewPagerFragment;
import com.teldaria.bailumei.j2w.product.model.ProductConstants;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class ProductPresenter extends BailumeiPresenter<IProductActivity> implements IProductPresenter {

	@Background
	@Override
	public void readData(Bundle args) {

		// Missing args close the screen with a toast instead of opening anything.
		if (args == null) {
			J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
			getView().activityFinish();
		} else {
			// Absent keys read as 0, so a Bundle without PRODUCT_KEY or a product id falls through
			// to the pager with key1.
			int key1 = args.getInt(ProductConstants.PRODUCT_BUNDEL);
			int key2 = args.getInt(ProductConstants.PRODUCT_KEY);
			long detailId = args.getLong(ProductConstants.PRODUCT_BUNDEL_ID);
			long commodityId = args.getLong(ProductConstants.PRODUCT_BUNDEL_COMMODITYID_ID);
			// Product links (favourites, deep links) skip the pager and open product details
			// directly, forwarding the ids and PRODUCT_BUNDEL (5 runs the detail's deep link).
			if (key2 == ProductConstants.PRODUCT_HOME_INDEX || detailId > 0) {
				// Home-a同城列表页item点击跳转，跳转的是子项目详情
				Bundle bundle = new Bundle();
				bundle.putLong(ProductConstants.PRODUCT_BUNDEL_ID, detailId);
				bundle.putLong(ProductConstants.PRODUCT_BUNDEL_COMMODITYID_ID, commodityId);
				bundle.putInt(ProductConstants.PRODUCT_BUNDEL, key1);
				J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle);
				getView().activityFinish();
			} else {
				getView().commitFragment(ProductViewPagerFragment.getInstance(key1));
			}
		}
	}

}
