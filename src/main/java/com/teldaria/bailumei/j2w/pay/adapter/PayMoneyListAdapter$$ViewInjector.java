/*
 * Binds the eight views of a payment method row to PayMoneyListAdapter's fields and clears them on
 * reset. Each id is looked up in source as a required view. Typed fields are cast to their
 * declared type, while lineDivider and lineFull are plain View fields that get only a direct cast.
 */
package com.teldaria.bailumei.j2w.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PayMoneyListAdapter$$ViewInjector<T extends PayMoneyListAdapter> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder f, final T t, Object source) {
        t.tv_pay_title = f.castView((View) f
                .findRequiredView(source, R.id.tv_pay_title, "field 'tv_pay_title'"),
                R.id.tv_pay_title, "field 'tv_pay_title'");
        t.tv_pay_subtitle = f.castView(
                (View) f.findRequiredView(source, R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'"),
                R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'");
        t.iv_pay_icon = f.castView(
                (View) f.findRequiredView(source, R.id.iv_pay_icon, "field 'iv_pay_icon'"),
                R.id.iv_pay_icon, "field 'iv_pay_icon'");
        t.iv_pay_check = f.castView(
                (View) f.findRequiredView(source, R.id.iv_pay_check, "field 'iv_pay_check'"),
                R.id.iv_pay_check, "field 'iv_pay_check'");
        // No castView step here, because the field type is View and any found view fits.
        t.lineDivider = (View) f.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
        t.lineFull = (View) f.findRequiredView(source, R.id.line_full, "field 'lineFull'");
        t.tv_desc = f.castView((View) f.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"),
                R.id.tv_desc, "field 'tv_desc'");
        t.ll_item = f.castView((View) f.findRequiredView(source, R.id.ll_item, "field 'll_item'"),
                R.id.ll_item, "field 'll_item'");
    }

    @Override
    public void reset(T t) {

        // Every field assigned in inject is set back to null, so the adapter stops holding the
        // row's views.
        t.tv_pay_title = null;
        t.tv_pay_subtitle = null;
        t.iv_pay_icon = null;
        t.iv_pay_check = null;
        t.lineDivider = null;
        t.lineFull = null;
        t.tv_desc = null;
        t.ll_item = null;

    }
}
