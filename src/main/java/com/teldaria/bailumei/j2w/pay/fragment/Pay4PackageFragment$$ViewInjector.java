/*
 * Binds the views of Pay4PackageFragment from a ButterKnife source and wires its pay row. inject
 * looks up each required id, casts it to the target field's type and stores it, then gives ll_pay
 * a click listener. reset clears the four view fields. findRequiredView fails with the given
 * description when an id is absent, so the layout and this field list must match.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class Pay4PackageFragment$$ViewInjector<T extends Pay4PackageFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		target.tv_storename = finder.castView(finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'"), R.id.tv_storename, "field 'tv_storename'");
		target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
		target.tv_buttom_text = finder.castView(finder.findRequiredView(source, R.id.tv_buttom_text, "field 'tv_buttom_text'"), R.id.tv_buttom_text, "field 'tv_buttom_text'");
		target.ll_pay4appointment_container = finder.castView(finder.findRequiredView(source, R.id.ll_pay4appointment_container, "field 'll_pay4appointment_container'"), R.id.ll_pay4appointment_container, "field 'll_pay4appointment_container'");
		View view;
		// ll_pay is not stored on the target. Its only wiring is the listener set below, and a
		// missing id reports the onItemViewClick description.
		view = finder.findRequiredView(source, R.id.ll_pay, "method 'onItemViewClick'");
		view.setOnClickListener(new FilterTabClickListener2(this, target));
	}

	@Override
	public void reset(T target) {
		target.tv_storename = null;
		target.tv_price = null;
		target.tv_buttom_text = null;
		target.ll_pay4appointment_container = null;
	}
}
