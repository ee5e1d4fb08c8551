/*
 * Shows a product detail screen built on a header view pager. initData first inflates
 * v3_layout_product_head_new and adds it as the pager's header, then passes the launching intent's
 * extras to the presenter.
 */
package com.teldaria.bailumei.j2w.products;

import android.os.Bundle;
import android.view.View;

import com.teldaria.bailumei.j2w.products.presenter.IProductDetailPresenter;
import com.teldaria.bailumei.j2w.products.presenter.ProductDetailPresenter;

import com.teldaria.bailumei.R;

import j2w.team.mvp.J2WHeaderViewpagerActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.Presenter;

@Presenter(ProductDetailPresenter.class)
public class ProductDetailActivity_New extends J2WHeaderViewpagerActivity<IProductDetailPresenter> implements ProductDetailView {
	

	
	@Override
	public ModelPager[] initModelPagers() {
		return null;
	}
	
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// Adds the header to the pager inherited from J2WHeaderViewpagerActivity before the
		// presenter reads the extras.
		addHeadView();
		getPresenter().readData(getIntent().getExtras());
	}

	/**
	 * 添加父容器头布局
	 */
	private void addHeadView() {
		/* 创建 */
		View headerView = View.inflate(this, R.layout.v3_layout_product_head_new, null);
		/* 添加 */
		pager.addHeaderView(headerView);
	}
	
}
