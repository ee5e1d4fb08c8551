/*
 * Binds the eight row views of PayListAdapterItem when ButterKnife.inject runs, and clears them on
 * reset. Each view is looked up by resource id in the source. findRequiredView fails when the
 * layout lacks that id, and the quoted field description names the field in that failure.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PayListAdapterItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.order.adapter.PayListAdapterItem> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      // castView converts the found View to the field's declared type, such as TextView, ImageView
      // or LinearLayout.
      target.tv_pay_title = finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_title, "field 'tv_pay_title'"), R.id.tv_pay_title, "field 'tv_pay_title'");
      target.tv_pay_subtitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'"), R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'");
      target.iv_pay_icon = finder.castView((View)finder.findRequiredView(source, R.id.iv_pay_icon, "field 'iv_pay_icon'"), R.id.iv_pay_icon, "field 'iv_pay_icon'");
      target.iv_pay_check = finder.castView((View)finder.findRequiredView(source, R.id.iv_pay_check, "field 'iv_pay_check'"), R.id.iv_pay_check, "field 'iv_pay_check'");
      // lineDivider and lineFull are declared as plain View, so a cast to View is all they need.
      target.lineDivider = (View)finder.findRequiredView(source, R.id.line_divider, "field 'lineDivider'");
      target.lineFull = (View)finder.findRequiredView(source, R.id.line_full, "field 'lineFull'");
      target.tv_desc = finder.castView((View)finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
      target.ll_item = finder.castView((View)finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
    }

  /**
   * Nulls every field that inject set, so the item no longer holds the views. A bindData after
   * this would dereference null fields until inject runs again.
   */
  @Override public void reset(T target) {
      target.tv_pay_title = null;
      target.tv_pay_subtitle = null;
      target.iv_pay_icon = null;
      target.iv_pay_check = null;
      target.lineDivider = null;
      target.lineFull = null;
      target.tv_desc = null;
      target.ll_item = null;
    }
}
