/*
 * Binds PayMoneyActivity's views. It stores the required title view in its field and attaches a
 * click listener, built with the activity, to the left action bar button. reset clears the title
 * field so the activity stops holding that view.
 */
package com.teldaria.bailumei.j2w.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PayMoneyActivity$$ViewInjector<T extends PayMoneyActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder f, final T t, Object source) {
        t.title = f.castView((View) f.findRequiredView(source, android.R.id.title, "field 'title'"), android.R.id.title,
                "field 'title'");
        View view;
        view = (View) f.findRequiredView(source, R.id.actionbar_left, "method 'onItemViewClick'");
        view.setOnClickListener(new ActionbarLeftCityClickListener(this, t));
    }

    @Override
    public void reset(T arg0) {
        arg0.title = null;
    }
}
