/*
 * Binds the views of one product row to a BeautyDetailListAdapter. inject looks up each required
 * view by id in source, casts it to the field's widget type and stores it on the target. It also
 * attaches a click listener to item_layout that calls onItemClick. reset clears the same five
 * fields so the row no longer holds its views.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeautyDetailListAdapter$$ViewInjector<T extends BeautyDetailListAdapter> implements ButterKnife.Injector<T> {
    @Override
    public void inject( final ButterKnife.Finder finder, final T target, Object source ) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source,
        // and castView fails when the view is not the field's type, so the row layout must contain
        // all five ids.
        view = ( View ) finder.findRequiredView( source, R.id.avatar, "field 'avatar'" );
        target.avatar = ( android.widget.ImageView ) finder.castView( view, R.id.avatar, "field 'avatar'" );
        view = ( View ) finder.findRequiredView( source, R.id.name, "field 'name'" );
        target.name = ( android.widget.TextView ) finder.castView( view, R.id.name, "field 'name'" );
        view = ( View ) finder.findRequiredView( source, R.id.price, "field 'price'" );
        target.price = ( android.widget.TextView ) finder.castView( view, R.id.price, "field 'price'" );
        view = ( View ) finder.findRequiredView( source, R.id.item_layout, "field 'item_layout' and method 'onItemClick'" );
        target.item_layout = ( android.widget.RelativeLayout ) finder.castView( view, R.id.item_layout, "field 'item_layout'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( android.view.View p0 ) {
                target.onItemClick();
            }
        } );
        view = ( View ) finder.findRequiredView( source, R.id.service_time, "field 'serviceTime'" );
        target.serviceTime = ( android.widget.TextView ) finder.castView( view, R.id.service_time, "field 'serviceTime'" );
    }

    @Override
    public void reset( T target ) {
        target.avatar = null;
        target.name = null;
        target.price = null;
        target.item_layout = null;
        target.serviceTime = null;
    }
}
