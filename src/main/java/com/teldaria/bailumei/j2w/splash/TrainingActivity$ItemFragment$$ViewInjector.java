/*
 * Binds the page image into imgItem and routes its clicks to onIntentWebView. The click goes
 * through a debouncing listener that drops rapid repeat clicks. reset clears only the field; the
 * listener stays attached to the view.
 */
package com.teldaria.bailumei.j2w.splash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class TrainingActivity$ItemFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.splash.TrainingActivity.ItemFragment>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.img_item, "field 'imgItem' and method 'onIntentWebView'");
		target.imgItem = finder.castView(view, R.id.img_item, "field 'imgItem'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(android.view.View p0) {
				target.onIntentWebView();
			}
		});
	}
	@Override
	public void reset(T target) {
		target.imgItem = null;
	}
}
