/*
 * Binds the search fragment's four views and its click handler. inject looks up each required view
 * by id in source, casts it to the field's type and stores it on the target. For the clear and
 * cancel views it also installs a click listener that forwards to onButtonClick. reset sets the
 * same four fields back to null, dropping the view references, and inject must run before the
 * fragment touches any of them.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class SearchBeautyListFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.beautician.fragment.SearchBeautyListFragment>
        implements butterknife.ButterKnife.Injector<T> {

    @Override
    public void inject(final butterknife.ButterKnife.Finder finder,
                       final T target, Object source) {
        View view;
        // findRequiredView fails with this description if the id is absent. The one view it
        // returns is used both for the field and for the click listener.
        view = (View) finder.findRequiredView(source, R.id.clear_search,
                "field 'mSearchClear' and method 'onButtonClick'");
        target.mSearchClear = (ImageView) finder.castView(view,
                R.id.clear_search, "field 'mSearchClear'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a double tap calls onButtonClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onButtonClick(p0);

            }
        });

        // The edit text gets no listener here, because the fragment attaches its text and editor
        // listeners itself in initData.
        view = (View) finder.findRequiredView(source, R.id.search_edit,
                "field 'mSearchText'");
        target.mSearchText = (EditText) finder.castView(view, R.id.search_edit,
                "field 'mSearchText'");

        view = (View) finder.findRequiredView(source, R.id.cancel_search,
                "field 'mSearchCancel' and method 'onButtonClick'");
        target.mSearchCancel = (TextView) finder.castView(view,
                R.id.cancel_search, "field 'mSearchCancel'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onButtonClick(p0);
            }
        });


        view = (View) finder.findRequiredView(source, R.id.va_content,
                "field 'va_content'");
        target.va_content = (ViewAnimator) finder.castView(view,
                R.id.va_content, "field 'va_content'");
    }

    /**
     * Clears exactly the fields that inject set; the click listeners stay on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.mSearchClear = null;
        target.mSearchText = null;
        target.mSearchCancel = null;
        target.va_content = null;
    }
}
