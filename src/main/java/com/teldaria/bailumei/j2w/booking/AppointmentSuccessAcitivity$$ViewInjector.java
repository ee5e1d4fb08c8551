/*
 * Binds AppointmentSuccessAcitivity's title TextView from android.R.id.title. It also sends clicks
 * on the action bar's left view, through a debouncing listener, to onClick, which runs the
 * activity's custom back behaviour. reset clears only title, because the listener is not stored in
 * a field. findRequiredView fails if either id is missing.
 */
package com.teldaria.bailumei.j2w.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AppointmentSuccessAcitivity$$ViewInjector<T extends AppointmentSuccessAcitivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
        target.title = finder.castView(view, android.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick();
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.title = null;
    }

}
