/*
 * Binds the balance activity's title and right-hand action bar text views. It also wires debounced
 * click listeners from the right text to onClickMenu and from the left action bar view to
 * onclickMenu. findRequiredView fails when a view is absent from the layout, using the given
 * description in its error message.
 */
package com.teldaria.bailumei.j2w.accoutnbalance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AccountBalanceActivity$$ViewInjector<T extends AccountBalanceActivity> implements ButterKnife.Injector<T>{
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
		target.title = finder.castView(view, android.R.id.title, "field 'title'");
		view = (View) finder.findRequiredView(source, R.id.actionbar_string_right, "field 'actionbar_string_right' and method 'onClickMenu'");
		target.actionbar_string_right = finder.castView(view, R.id.actionbar_string_right, "field 'actionbar_string_right'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onClickMenu(p0); }
		});
		view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onclickMenu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) { target.onclickMenu(p0); }
		});
	}
	/**
	 * Clears only the two bound fields; the click listeners stay attached to their views.
	 */
	@Override public void reset(T target) {
		target.title = null;
		target.actionbar_string_right = null;
	}
}
