/*
 * Binds the default search page's hot word container, titles and history views to their fields,
 * and attaches a click listener to the clear history view. The reset method nulls all four fields.
 */
package com.teldaria.bailumei.j2w.search.fragment;

import android.view.View;

import com.teldaria.bailumei.R;

public class SearchDefaultFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.search.fragment.SearchDefaultFragment> implements butterknife.ButterKnife.Injector<T> {

	@Override public void inject(butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.acrl_tags, "field 'acrl_tags'");
		target.acrl_tags = finder.castView(view, R.id.acrl_tags, "field 'acrl_tags'");
		view = finder.findRequiredView(source, R.id.tv_hotword_title, "field 'tv_hotword_title'");
		target.tv_hotword_title = finder.castView(view, R.id.tv_hotword_title, "field 'tv_hotword_title'");
		// This view both fills a field and receives a click listener, so the listener is attached
		// right after the cast.
		view = finder.findRequiredView(source, R.id.tv_clearnhistory, "field 'tv_clearnhistory' and method 'onItemViewClick'");
		target.tv_clearnhistory = finder.castView(view, R.id.tv_clearnhistory, "field 'tv_clearnhistory'");
		view.setOnClickListener(
			new ClearHistoryClickListener(this, target)
			);
		view = finder.findRequiredView(source, R.id.tv_searchhistory, "field 'tv_searchhistory'");
		target.tv_searchhistory = finder.castView(view, R.id.tv_searchhistory, "field 'tv_searchhistory'");
	}

	@Override public void reset(T target) {
		target.acrl_tags = null;
		target.tv_hotword_title = null;
		target.tv_clearnhistory = null;
		target.tv_searchhistory = null;
	}
}
