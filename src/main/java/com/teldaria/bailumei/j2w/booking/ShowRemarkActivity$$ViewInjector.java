/*
 * Binds ShowRemarkActivity's title and right-hand action-bar text views. It attaches debouncing
 * click listeners to the right text view and to the left action-bar view, and both call
 * onClickView with the clicked view, which then switches on its id. reset nulls both fields but
 * leaves the listeners set on the views.
 */
package com.teldaria.bailumei.j2w.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class ShowRemarkActivity$$ViewInjector<T extends ShowRemarkActivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
        target.title = finder.castView(view, android.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.actionbar_string_right, "field 'right' and method 'onClickView'");
        target.right = finder.castView(view, R.id.actionbar_string_right, "field 'right'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
        // view is reused for the second lookup; the listener already set on the right view stays
        // attached.
        view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onClickView'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.title = null;
        target.right = null;
    }

}
