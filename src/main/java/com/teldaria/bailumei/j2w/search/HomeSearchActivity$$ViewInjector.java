/*
 * Binds the search activity's input field and delete button to its fields, and attaches click
 * listeners to the delete and cancel views. If a required view is missing from the layout,
 * findRequiredView fails and uses the given description in its message.
 */
package com.teldaria.bailumei.j2w.search;

import android.view.View;

import com.teldaria.bailumei.R;

public class HomeSearchActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.search.HomeSearchActivity> implements butterknife.ButterKnife.Injector<T> {

	@Override public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.et_input, "field 'et_input'");
		target.et_input = finder.castView(view, R.id.et_input, "field 'et_input'");
		view = finder.findRequiredView(source, R.id.tv_input_delete, "field 'tv_input_delete' and method 'onActionbarItem'");
		target.tv_input_delete = finder.castView(view, R.id.tv_input_delete, "field 'tv_input_delete'");
		view.setOnClickListener(
			new ClearInputClickListener(this, target)
			);
		// The cancel view is not stored in any field; it only gets a listener.
		view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onActionbarItem'");
		view.setOnClickListener(
			new CancelClickListener(this, target)
		);
	}

	/**
	 * Only the two stored fields are cleared; the listeners stay on their views.
	 */
	@Override public void reset(T target) {
		target.et_input = null;
		target.tv_input_delete = null;
	}
}
