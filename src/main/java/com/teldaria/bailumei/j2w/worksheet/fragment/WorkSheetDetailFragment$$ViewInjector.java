/*
 * Binds the fragment's one TextView field to its layout view and clears it again. inject finds the
 * required view by id in the source, casts it to TextView and assigns it; reset sets the field
 * back to null.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class WorkSheetDetailFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.worksheet.fragment.WorkSheetDetailFragment> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_fullyBookingMsg, "field 'tv_fullyBookingMsg'");
        target.tv_fullyBookingMsg = (TextView) finder.castView(view, R.id.tv_fullyBookingMsg, "field 'tv_fullyBookingMsg'");
    }

    @Override 
    public void reset(T target) {
        // After reset the field is null until the next inject.
        target.tv_fullyBookingMsg = null;
    }
}
