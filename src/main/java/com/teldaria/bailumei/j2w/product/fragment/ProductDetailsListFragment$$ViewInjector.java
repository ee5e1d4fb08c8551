/*
 * Binds the fragment's view fields and click handlers using the ButterKnife finder. inject looks
 * up each required view id in the source, casts it to the field's type and assigns it, then
 * attaches debounced click listeners to the appointment and package views that call back into the
 * fragment. reset clears the same fields that inject set.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

import in.srain.cube.image.CubeImageView;

public class ProductDetailsListFragment$$ViewInjector<T extends ProductDetailsListFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error that includes the description text when the id is
		// missing from the source, so every one of these views must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.image, "field 'image'");
		target.image = finder.castView(view, R.id.image, "field 'image'");
		view = finder.findRequiredView(source, R.id.service_minutes, "field 'service_minutes'");
		target.service_minutes = finder.castView(view, R.id.service_minutes, "field 'service_minutes'");
		view = finder.findRequiredView(source, R.id.service_name, "field 'service_name'");
		target.service_name = finder.castView(view, R.id.service_name, "field 'service_name'");
		view = finder.findRequiredView(source, R.id.effectiveness, "field 'effectiveness'");
		target.effectiveness = finder.castView(view, R.id.effectiveness, "field 'effectiveness'");
		view = finder.findRequiredView(source, R.id.fitPeople, "field 'fitPeople'");
		target.fitPeople = finder.castView(view, R.id.fitPeople, "field 'fitPeople'");
		view = finder.findRequiredView(source, R.id.ops_one, "field 'ops_one'");
		target.ops_one = finder.castView(view, R.id.ops_one, "field 'ops_one'");
		view = finder.findRequiredView(source, R.id.ops_two, "field 'ops_two'");
		target.ops_two = finder.castView(view, R.id.ops_two, "field 'ops_two'");
		view = finder.findRequiredView(source, R.id.shopPrice, "field 'mShopPrice'");
		target.mShopPrice = finder.castView(view, R.id.shopPrice, "field 'mShopPrice'");
		view = finder.findRequiredView(source, R.id.startPrice, "field 'mPrice'");
		target.mPrice = finder.castView(view, R.id.startPrice, "field 'mPrice'");
		// The description names both the field and the click method, so a missing view reports
		// that the click binding was lost as well.
		view = finder.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onBottomPopView'");
		target.appointment = finder.castView(view, R.id.appointment, "field 'appointment'");
		// DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
		// tap opens booking only once.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					// onBottomPopView takes no parameter, so the clicked view is dropped here.
					target.onBottomPopView();
				}
			});
		view = finder.findRequiredView(source, R.id.bottom_bar_layout, "field 'bottom_bar_layout'");
		target.bottom_bar_layout = finder.castView(view, R.id.bottom_bar_layout, "field 'bottom_bar_layout'");
		view = finder.findRequiredView(source, R.id.rel_package, "field 'relPackage' and method 'intent2package'");
		target.relPackage = finder.castView(view, R.id.rel_package, "field 'relPackage'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View p0
				) {
					// The clicked view is passed on because intent2package reads the product id
					// and package id from its keyed tags.
					target.intent2package(p0);
				}
			});
	}

	/**
	 * Nulls every field that inject assigned, so the fragment no longer holds the old views once
	 * reset runs.
	 */
	@Override public void reset(T target) {
		target.image = null;
		target.service_minutes = null;
		target.service_name = null;
		target.effectiveness = null;
		target.fitPeople = null;
		target.ops_one = null;
		target.ops_two = null;
		target.mShopPrice = null;
		target.mPrice = null;
		target.appointment = null;
		target.bottom_bar_layout = null;
		target.relPackage = null;
	}
}
