/*
 * Binds BookingChangeActivity's title TextView from android.R.id.title. It also attaches a
 * debouncing listener to the action bar's left view that calls onFinish. reset clears only title.
 * findRequiredView fails if either id is missing.
 */
package com.teldaria.bailumei.j2w.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BookingChangeActivity$$ViewInjector<T extends BookingChangeActivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
        target.title = finder.castView(view, android.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onFinish'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onFinish();
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.title = null;
    }

}
