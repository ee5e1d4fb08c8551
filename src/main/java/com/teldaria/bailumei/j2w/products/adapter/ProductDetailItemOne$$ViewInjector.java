/*
 * Binds ProductDetailItemOne's four views by id for ButterKnife. inject finds each required view,
 * casts it to the field's type and assigns it, and fails with the field description when an id is
 * missing. reset sets the same four fields back to null.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class ProductDetailItemOne$$ViewInjector<T extends ProductDetailItemOne> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.tv_index = finder.castView(finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'"), R.id.tv_index, "field 'tv_index'");
		target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
		target.tv_subtitle = finder.castView(finder.findRequiredView(source, R.id.tv_subtitle, "field 'tv_subtitle'"), R.id.tv_subtitle, "field 'tv_subtitle'");
		target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
	}

	@Override
	public void reset(T target) {
		target.tv_index = null;
		target.tv_title = null;
		target.tv_subtitle = null;
		target.iv_image = null;
	}
}
