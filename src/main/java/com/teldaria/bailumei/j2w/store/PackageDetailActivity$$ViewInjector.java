/*
 * Binds the package-detail screen's views to fields on the activity and sends clicks on five of
 * them to its one onViewClick handler. inject looks up each view by id in the source through the
 * ButterKnife Finder and casts it into the matching field. Views that also take clicks get a
 * DebouncingOnClickListener that passes the clicked view on, so the handler has to switch on the
 * view id. reset clears the fifteen field references. It must run only after inject, once the
 * views are no longer used.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class PackageDetailActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.store.PackageDetailActivity> implements ButterKnife.Injector<T> {

  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails here
   * with the description string in the message, before any field is assigned a null. The fields
   * are filled one at a time in this order, so a failure part-way leaves the earlier fields set
   * and the later ones untouched.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so a missing rl_customerserver reports
    // that both the field and the click binding depend on it.
    view = finder.findRequiredView(source, R.id.rl_customerserver, "field 'rl_customerserver' and method 'onViewClick'");
    target.rl_customerserver = finder.castView(view, R.id.rl_customerserver, "field 'rl_customerserver'");
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been posted back, so a fast double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    // ll_package_content gets a field but no listener. Its rows are added at runtime, and each row
    // has its own click listener.
    view = finder.findRequiredView(source, R.id.ll_package_content, "field 'll_package_content'");
    target.ll_package_content = finder.castView(view, R.id.ll_package_content, "field 'll_package_content'");
    view = finder.findRequiredView(source, R.id.ll_buy_notice, "field 'll_buy_notice' and method 'onViewClick'");
    target.ll_buy_notice = finder.castView(view, R.id.ll_buy_notice, "field 'll_buy_notice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shopPrice, "field 'shopPrice'");
    target.shopPrice = finder.castView(view, R.id.shopPrice, "field 'shopPrice'");
    view = finder.findRequiredView(source, R.id.service_minutes, "field 'service_minutes'");
    target.service_minutes = finder.castView(view, R.id.service_minutes, "field 'service_minutes'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'");
    target.iv_header = finder.castView(view, R.id.iv_header, "field 'iv_header'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_price_overdue, "field 'tv_price_overdue'");
    target.tv_price_overdue = finder.castView(view, R.id.tv_price_overdue, "field 'tv_price_overdue'");
    view = finder.findRequiredView(source, R.id.tv_price_tip, "field 'tv_price_tip'");
    target.tv_price_tip = finder.castView(view, R.id.tv_price_tip, "field 'tv_price_tip'");
    view = finder.findRequiredView(source, R.id.tv_menum, "field 'tv_menum'");
    target.tv_menum = finder.castView(view, R.id.tv_menum, "field 'tv_menum'");
    view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
    target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
    view = finder.findRequiredView(source, R.id.tv_day_release, "field 'tv_day_release'");
    target.tv_day_release = finder.castView(view, R.id.tv_day_release, "field 'tv_day_release'");
    view = finder.findRequiredView(source, R.id.tv_package_tips, "field 'tv_package_tips'");
    target.tv_package_tips = finder.castView(view, R.id.tv_package_tips, "field 'tv_package_tips'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    // rl_back, tv_buy and ll_store_name are bound only for clicks, so they have no field and
    // nothing for reset to clear.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_store_name, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners stay on their views, which still
   * hold the target through the anonymous classes until those views go away.
   */
  @Override public void reset(T target) {
    target.rl_customerserver = null;
    target.ll_package_content = null;
    target.ll_buy_notice = null;
    target.shopPrice = null;
    target.service_minutes = null;
    target.iv_header = null;
    target.tv_title = null;
    target.tv_price = null;
    target.tv_price_overdue = null;
    target.tv_price_tip = null;
    target.tv_menum = null;
    target.tv_storename = null;
    target.tv_day_release = null;
    target.tv_package_tips = null;
    target.tv_attention = null;
  }
}
