/*
 * Binds the history row's text view by id to the item's field and clears that field again on
 * reset.
 */
package com.teldaria.bailumei.j2w.search.adapter;

import android.view.View;

import com.teldaria.bailumei.R;

public class SearchHistoryAdapterItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.search.adapter.SearchHistoryAdapterItem> implements butterknife.ButterKnife.Injector<T> {

	@Override public void inject(butterknife.ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
		// The view is cast to the field's declared type, so the layout must supply a TextView
		// here.
		target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
	}

	@Override public void reset(T target) {
		target.tv_search = null;
	}
}
