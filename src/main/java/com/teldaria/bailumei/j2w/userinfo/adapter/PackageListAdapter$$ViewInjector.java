/*
 * Binds the nine view fields of one PackageListAdapter row from a view hierarchy and clears them
 * again. PackageListAdapter.init calls ButterKnife.inject with the row view, and that call reaches
 * inject here. Each id is looked up with findRequiredView, cast to the field's type by castView
 * and assigned. reset nulls the same nine fields, so the adapter item keeps no view references.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class PackageListAdapter$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.adapter.PackageListAdapter>
        implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target,
                               Object source) {
    View view;
    // If the row view lacks any one of these ids, findRequiredView fails, so the row layout must
    // contain all nine; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.ll_product_container, "field 'll_product_container'");
    target.ll_product_container = finder.castView(view, R.id.ll_product_container, "field 'll_product_container'");
    view = finder.findRequiredView(source, R.id.rl_use_container, "field 'rl_use_container'");
    target.rl_use_container = finder.castView(view, R.id.rl_use_container, "field 'rl_use_container'");
    view = finder.findRequiredView(source, R.id.rl_order_info, "field 'rl_order_info'");
    target.rl_order_info = finder.castView(view, R.id.rl_order_info, "field 'rl_order_info'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_effectdays, "field 'tv_effectdays'");
    target.tv_effectdays = finder.castView(view, R.id.tv_effectdays, "field 'tv_effectdays'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
    target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
    view = finder.findRequiredView(source, R.id.tv_orderid, "field 'tv_orderid'");
    target.tv_orderid = finder.castView(view, R.id.tv_orderid, "field 'tv_orderid'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.iv_server_type, "field 'iv_server_type'");
    target.iv_server_type = finder.castView(view, R.id.iv_server_type, "field 'iv_server_type'");
  }

  /**
   * inject sets no listeners, so there is nothing to detach here.
   */
  @Override public void reset(T target) {
    target.ll_product_container = null;
    target.rl_use_container = null;
    target.rl_order_info = null;
    target.tv_title = null;
    target.tv_effectdays = null;
    target.tv_storename = null;
    target.tv_orderid = null;
    target.tv_date = null;
    target.iv_server_type = null;
  }
}
