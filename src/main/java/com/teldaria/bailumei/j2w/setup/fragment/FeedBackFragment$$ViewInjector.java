/*
 * Binds FeedBackFragment's two input fields and its call label from the source view, each lookup
 * failing if the id is missing. It wires a debounced click on the call label to onCallHhone. reset
 * nulls all three fields but leaves the click listener on the view.
 */
package com.teldaria.bailumei.j2w.setup.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class FeedBackFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.setup.fragment.FeedBackFragment>
        implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target,
            Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.feedback_input,
                "field 'feedbackInput'");
        target.feedbackInput = finder.castView(view, R.id.feedback_input,
                "field 'feedbackInput'");
        view = finder.findRequiredView(source, R.id.feedback_phone,
                "field 'feedbackPhone'");
        target.feedbackPhone = finder.castView(view, R.id.feedback_phone,
                "field 'feedbackPhone'");
        // One lookup serves both the field and the click binding, so the same view receives the
        // listener.
        view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onCallHhone'");
        target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
        view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0) {
				target.onCallHhone(p0);
			}
		});
    }

    @Override
    public void reset(T target)
    {
        target.feedbackInput = null;
        target.feedbackPhone = null;
        target.tv_call = null;
    }
}
