/*
 * Injects TimerAdapterItem's hour text view. findRequiredView fails with the quoted field
 * description if the id is missing, and reset clears the field.
 */
package com.teldaria.bailumei.j2w.worksheet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class TimerAdapterItem$$ViewInjector<T extends TimerAdapterItem> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
        target.hour = finder.castView(view, R.id.hour, "field 'hour'");
    }

    @Override
    public void reset(T target) {
        target.hour = null;

    }
}
