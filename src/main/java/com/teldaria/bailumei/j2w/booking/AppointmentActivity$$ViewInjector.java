/*
 * Binds AppointmentActivity's title TextView from android.R.id.title. It also routes clicks on the
 * action bar's left view to onBackClick through a debouncing listener. reset only clears title,
 * since the click handler is not held in a field. findRequiredView fails if either id is missing
 * from the inflated views.
 */
package com.teldaria.bailumei.j2w.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AppointmentActivity$$ViewInjector<T extends AppointmentActivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
        target.title = finder.castView(view, android.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onBackClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBackClick();
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.title = null;
    }

}
