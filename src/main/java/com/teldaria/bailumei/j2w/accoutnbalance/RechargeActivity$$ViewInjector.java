/*
 * Binds the recharge activity's title text view and sends debounced taps on the left action bar
 * view to onclickMenu. findRequiredView fails with the given description when a view is absent.
 * Reset clears only the title field and leaves the listener in place.
 */
package com.teldaria.bailumei.j2w.accoutnbalance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class RechargeActivity$$ViewInjector<T extends RechargeActivity> implements ButterKnife.Injector<T>{
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
		target.title = finder.castView(view, android.R.id.title, "field 'title'");
		view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onclickMenu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onclickMenu(p0); }
		});
	}
	@Override public void reset(T target) {
		target.title = null;
	}
}
