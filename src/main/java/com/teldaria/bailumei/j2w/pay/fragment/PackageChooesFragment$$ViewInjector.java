/*
 * Binds the package chooser's bottom text view and routes its clicks to PackageClickListener.
 * reset drops the reference when the views go away.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PackageChooesFragment$$ViewInjector<T extends PackageChooesFragment> implements ButterKnife.Injector<T>{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout has no tv_buttom_text, and the description string
        // names the field and method in that error.
        view = finder.findRequiredView(source, R.id.tv_buttom_text, "field 'tv_buttom_text' and method 'onItemViewClick'");
        target.tv_buttom_text = finder.castView(view, R.id.tv_buttom_text, "field 'tv_buttom_text'");
        view.setOnClickListener(new PackageClickListener(this, target));
    }


    @Override
    public void reset(T target) {
        target.tv_buttom_text = null;
    }

}
