/*
 * Binds the icon, title and subtitle views of PayWayItem by resource id on inject. Each view is
 * required and is cast to its field's declared type. reset sets all three fields back to null.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PayWayItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.order.adapter.PayWayItem> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      target.tv_pay_title = finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_title, "field 'tv_pay_title'"), R.id.tv_pay_title, "field 'tv_pay_title'");
      target.tv_pay_subtitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'"), R.id.tv_pay_subtitle, "field 'tv_pay_subtitle'");
      target.iv_pay_icon = finder.castView((View)finder.findRequiredView(source, R.id.iv_pay_icon, "field 'iv_pay_icon'"), R.id.iv_pay_icon, "field 'iv_pay_icon'");
    }

  /**
   * After this, bindData would hit null fields until inject runs again.
   */
  @Override public void reset(T target) {
      target.tv_pay_title = null;
      target.tv_pay_subtitle = null;
      target.iv_pay_icon = null;
    }
}
