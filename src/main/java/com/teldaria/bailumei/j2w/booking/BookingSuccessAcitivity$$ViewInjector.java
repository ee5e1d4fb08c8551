/*
 * Binds the title text view and routes taps on the left action bar control to target.onClick()
 * through a debouncing listener. reset clears only the title reference and leaves the click
 * listener on the view.
 */
package com.teldaria.bailumei.j2w.booking;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BookingSuccessAcitivity$$ViewInjector<T extends BookingSuccessAcitivity>
		implements Injector<T> {

	@Override
	public void inject(Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
		target.title = finder.castView(view, android.R.id.title, "field 'title'");
		view = finder.findRequiredView(source, R.id.actionbar_left,
				"method 'onClick'");
		// DebouncingOnClickListener ignores a tap that comes right after an accepted one, so a
		// quick double tap triggers a single back action.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick();
			}
		});
	}

	@Override
	public void reset(T target) {
		target.title = null;
	}
}
