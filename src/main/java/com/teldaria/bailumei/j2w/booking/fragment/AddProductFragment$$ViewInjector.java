/*
 * Binds the product picker's bottom text view and attaches an AddProductClickListener to the
 * ll_pay area; that listener is built from this injector and the fragment. reset clears only the
 * text view reference.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.teldaria.bailumei.R;

public class AddProductFragment$$ViewInjector<T extends AddProductFragment> implements Injector<T> {

	@Override
	public void inject(Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_buttom_text,
				"field 'tv_buttom_text'");
		target.tv_buttom_text = finder.castView(view, R.id.tv_buttom_text,
				"field 'tv_buttom_text'");
		view = finder.findRequiredView(source, R.id.ll_pay,
				"method 'onItemViewClick'");
		view.setOnClickListener(new AddProductClickListener(this, target));
	}

	@Override
	public void reset(T target) {
		target.tv_buttom_text = null;
	}
}
