/*
 * Binds and clears the view fields of a RechargeAdapterItem. inject finds each required view by id
 * in the source. It casts the title and subtitle to TextView and the icon and check mark to
 * ImageView. reset nulls all six fields so the item drops its view references.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class RechargeAdapterItem$$ViewInjector<T extends RechargeAdapterItem> implements
    ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent or the view has the wrong type, the finder names this field in its
    // error.
    view = (View) finder.findRequiredView(source, R.id.tv_pay_title, "field 'tv_pay_title'");
    target.tv_pay_title = (TextView) finder.castView(view, R.id.tv_pay_title, "field 'tv_pay_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'");
    target.tv_pay_subtitle = (TextView) finder.castView(view, R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_pay_icon, "field 'iv_pay_icon'");
    target.iv_pay_icon = (ImageView) finder.castView(view, R.id.iv_pay_icon, "field 'iv_pay_icon'");
    view = (View) finder.findRequiredView(source, R.id.iv_pay_check, "field 'iv_pay_check'");
    target.iv_pay_check = (ImageView) finder.castView(view, R.id.iv_pay_check, "field 'iv_pay_check'");
    // The two divider lines are plain View fields, so they are stored without a cast; bindData
    // only toggles their visibility.
    view = (View) finder.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
    target.lineDivider = view;
    view = (View) finder.findRequiredView(source, R.id.line_full, "field 'lineFull'");
    target.lineFull = view;
  }

  @Override
  public void reset(T target) {
    target.tv_pay_title = null;
    target.tv_pay_subtitle = null;
    target.iv_pay_icon = null;
    target.iv_pay_check = null;
    target.lineDivider = null;
    target.lineFull = null;
  }

}
