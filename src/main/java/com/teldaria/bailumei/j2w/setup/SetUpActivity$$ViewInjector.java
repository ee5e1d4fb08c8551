/*
 * Binds SetUpActivity's views: inject looks up the title TextView and the left action-bar button
 * in the source, failing if either is absent. It attaches a debounced click listener that forwards
 * to onActionBarClick. reset clears only the title field; the listener stays on the button.
 */
package com.teldaria.bailumei.j2w.setup;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class SetUpActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.setup.SetUpActivity>
        implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target,
            Object source)
    {
        View view;
        view = finder.findRequiredView(source, android.R.id.title,
                "field 'title'");
        target.title = finder.castView(view, android.R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.actionbar_left,
                "method 'onActionBarClick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onActionBarClick(p0);
            }
        });
    }

    @Override
    public void reset(T target)
    {
        target.title = null;
    }
}
