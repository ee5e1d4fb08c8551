/*
 * Binds the splash screen's seven image views from the inflated layout into the activity's fields.
 * inject looks up each id with findRequiredView, which fails with the quoted field description if
 * the view is missing, then castView converts it to the field's declared type.
 */
package com.teldaria.bailumei.j2w.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class SplashAcitvity$$ViewInjector<T extends com.teldaria.bailumei.j2w.splash.SplashAcitvity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_logo, "field 'iv_logo'");
		target.iv_logo = finder.castView(view, R.id.iv_logo, "field 'iv_logo'");
		view = finder.findRequiredView(source, R.id.iv_1, "field 'iv_1'");
		target.iv_1 = finder.castView(view, R.id.iv_1, "field 'iv_1'");
		view = finder.findRequiredView(source, R.id.iv_2, "field 'iv_2'");
		target.iv_2 = finder.castView(view, R.id.iv_2, "field 'iv_2'");
		view = finder.findRequiredView(source, R.id.iv_3, "field 'iv_3'");
		target.iv_3 = finder.castView(view, R.id.iv_3, "field 'iv_3'");
		view = finder.findRequiredView(source, R.id.iv_4, "field 'iv_4'");
		target.iv_4 = finder.castView(view, R.id.iv_4, "field 'iv_4'");
		view = finder.findRequiredView(source, R.id.iv_5, "field 'iv_5'");
		target.iv_5 = finder.castView(view, R.id.iv_5, "field 'iv_5'");
		view = finder.findRequiredView(source, R.id.iv_6, "field 'iv_6'");
		target.iv_6 = finder.castView(view, R.id.iv_6, "field 'iv_6'");
	}
	/**
	 * Clears the same seven fields, so the activity no longer refers to the unbound views.
	 */
	@Override
	public void reset(T target) {
		target.iv_logo = null;
		target.iv_1 = null;
		target.iv_2 = null;
		target.iv_3 = null;
		target.iv_4 = null;
		target.iv_5 = null;
		target.iv_6 = null;
	}
}
