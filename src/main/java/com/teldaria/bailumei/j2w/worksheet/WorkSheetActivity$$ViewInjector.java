/*
 * Binds WorkSheetActivity's views. It looks up the platform title view into the subtitle field and
 * wires the left action-bar button to onclickMenu. reset clears only that field and leaves the
 * click listener on the button.
 */
package com.teldaria.bailumei.j2w.worksheet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class WorkSheetActivity$$ViewInjector<T extends WorkSheetActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, android.R.id.title, "field 'subtitle'");
        target.subtitle = finder.castView(view, android.R.id.title, "field 'subtitle'");
        view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onclickMenu'");
        // The debouncing listener ignores a tap that arrives before the previous one has been
        // handled, so a double tap calls onclickMenu once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                                  target.onclickMenu(p0);

                    }
                });
    }

    @Override
    public void reset(T target) {
        target.subtitle = null;

    }
}
