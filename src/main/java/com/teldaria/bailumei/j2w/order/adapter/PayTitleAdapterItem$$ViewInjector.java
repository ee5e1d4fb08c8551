/*
 * Binds the single ll_payway_title LinearLayout of PayTitleAdapterItem by resource id on inject,
 * failing if the layout lacks it. reset sets that field back to null.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PayTitleAdapterItem$$ViewInjector<T extends com.teldaria.bailumei.j2w.order.adapter.PayTitleAdapterItem> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
      target.ll_payway_title = finder.castView((View)finder.findRequiredView(source, R.id.ll_payway_title, "field 'll_payway_title'"), R.id.ll_payway_title, "field 'll_payway_title'");
    }

  @Override public void reset(T target) {
      target.ll_payway_title = null;
    }
}
