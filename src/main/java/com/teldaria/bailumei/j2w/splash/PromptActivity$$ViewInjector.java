/*
 * Binds the PromptActivity view with id iv_konw to its onClose method through a debounced click
 * listener, and reset releases nothing.
 */
package com.teldaria.bailumei.j2w.splash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class PromptActivity$$ViewInjector<T extends PromptActivity> implements ButterKnife.Injector<T>
{

    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // The description string names the bound method in the error ButterKnife raises when the
        // view is absent.
        view = (View)finder.findRequiredView(source, R.id.iv_konw, "method 'onClose'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {

            public void doClick(View view)
            {

                target.onClose();
            }
        });
    }

    public void reset(T t)
    {
    }
}
