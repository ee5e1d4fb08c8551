/*
 * Binds StoreListActivity's layout views to its fields and attaches click listeners, then clears
 * the fields again. inject looks up each view by resource id through the ButterKnife Finder, casts
 * it to the field's declared type and stores it on the target. Views that only need click handling
 * get a listener and no field. reset sets every view field back to null and leaves the listeners
 * on the views themselves. inject must run after the target's layout exists, because every lookup
 * is required.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

/**
 * T is bounded by StoreListActivity, so a subclass can reuse the same bindings. The fields it
 * writes carry no access modifier, so this injector has to sit in the activity's package.
 */
public class StoreListActivity$$ViewInjector<T extends com.teldaria.bailumei.j2w.store.StoreListActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object whose view tree is searched. findRequiredView fails with the given
   * description when an id is absent, and castView does the same on a type mismatch, so a layout
   * change shows up here at bind time rather than as a later null.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for the views that need both a field and a listener, or only a listener.
    View view;
    target.view_top_line = finder.findRequiredView(source, R.id.view_top_line, "field 'view_top_line'");
    // view_transparent is declared as a plain View, so it is stored without castView. Each
    // listener is built from this injector and the target, and the description string names the
    // activity method the click is meant for, onItemViewClick.
    view = finder.findRequiredView(source, R.id.view_transparent, "field 'view_transparent' and method 'onItemViewClick'");
    target.view_transparent = view;
    view.setOnClickListener(new TagClickListener(this, target));
    target.tv_current_address = finder.castView(finder.findRequiredView(source, R.id.tv_current_address, "field 'tv_current_address'"), R.id.tv_current_address, "field 'tv_current_address'");
    // iv_refresh is looked up once and used twice: it is cast into its ImageView field and then
    // given its own listener.
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onItemViewClick'");
    target.iv_refresh = finder.castView(view, R.id.iv_refresh, "field 'iv_refresh'");
    view.setOnClickListener(new PackageClickListener(this, target));
    // The assignments below differ only in id and declared type; castView supplies the cast to
    // each field's type.
    target.iv_lacationfail = finder.castView(finder.findRequiredView(source, R.id.iv_lacationfail, "field 'iv_lacationfail'"), R.id.iv_lacationfail, "field 'iv_lacationfail'");
    target.tv_category = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'"), R.id.tv_category, "field 'tv_category'");
    target.tv_duration = finder.castView(finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'");
    target.tv_orderby = finder.castView(finder.findRequiredView(source, R.id.tv_orderby, "field 'tv_orderby'"), R.id.tv_orderby, "field 'tv_orderby'");
    target.tv_filter = finder.castView(finder.findRequiredView(source, R.id.tv_filter, "field 'tv_filter'"), R.id.tv_filter, "field 'tv_filter'");
    target.iv_category_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_category_arrow, "field 'iv_category_arrow'"), R.id.iv_category_arrow, "field 'iv_category_arrow'");
    target.iv_duration_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_duration_arrow, "field 'iv_duration_arrow'"), R.id.iv_duration_arrow, "field 'iv_duration_arrow'");
    target.iv_orderby_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_orderby_arrow, "field 'iv_orderby_arrow'"), R.id.iv_orderby_arrow, "field 'iv_orderby_arrow'");
    target.iv_filter_arrow = finder.castView(finder.findRequiredView(source, R.id.iv_filter_arrow, "field 'iv_filter_arrow'"), R.id.iv_filter_arrow, "field 'iv_filter_arrow'");
    target.ll_filtercontent = finder.castView(finder.findRequiredView(source, R.id.ll_filtercontent, "field 'll_filtercontent'"), R.id.ll_filtercontent, "field 'll_filtercontent'");
    target.ll_loaction_content = finder.castView(finder.findRequiredView(source, R.id.ll_loaction_content, "field 'll_loaction_content'"), R.id.ll_loaction_content, "field 'll_loaction_content'");
    target.ll_location_filter_left = finder.castView(finder.findRequiredView(source, R.id.ll_location_filter_left, "field 'll_location_filter_left'"), R.id.ll_location_filter_left, "field 'll_location_filter_left'");
    target.lv_location_filter_right = finder.castView(finder.findRequiredView(source, R.id.lv_location_filter_right, "field 'lv_location_filter_right'"), R.id.lv_location_filter_right, "field 'lv_location_filter_right'");
    target.ll_orderby_content = finder.castView(finder.findRequiredView(source, R.id.ll_orderby_content, "field 'll_orderby_content'"), R.id.ll_orderby_content, "field 'll_orderby_content'");
    target.ll_orderby = finder.castView(finder.findRequiredView(source, R.id.ll_orderby, "field 'll_orderby'"), R.id.ll_orderby, "field 'll_orderby'");
    target.ll_category_content = finder.castView(finder.findRequiredView(source, R.id.ll_category_content, "field 'll_category_content'"), R.id.ll_category_content, "field 'll_category_content'");
    target.ll_category = finder.castView(finder.findRequiredView(source, R.id.ll_category, "field 'll_category'"), R.id.ll_category, "field 'll_category'");
    target.tv_filter_totalcount = finder.castView(finder.findRequiredView(source, R.id.tv_filter_totalcount, "field 'tv_filter_totalcount'"), R.id.tv_filter_totalcount, "field 'tv_filter_totalcount'");
    target.ll_filter_content = finder.castView(finder.findRequiredView(source, R.id.ll_filter_content, "field 'll_filter_content'"), R.id.ll_filter_content, "field 'll_filter_content'");
    target.acrl_server = finder.castView(finder.findRequiredView(source, R.id.acrl_server, "field 'acrl_server'"), R.id.acrl_server, "field 'acrl_server'");
    target.acrl_price = finder.castView(finder.findRequiredView(source, R.id.acrl_price, "field 'acrl_price'"), R.id.acrl_price, "field 'acrl_price'");
    // From here on the views get listeners only. The completer button, the four tab headers and
    // the two action bar items have no field on the activity, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_filter_completer, "method 'onItemViewClick'");
    view.setOnClickListener(new FilterCompleteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_filter_tab, "method 'onItemViewClick'");
    view.setOnClickListener(new FilterTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_orderby_tab, "method 'onItemViewClick'");
    view.setOnClickListener(new OrderbyTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_category_tab, "method 'onItemViewClick'");
    view.setOnClickListener(new CategoryTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_location_tab, "method 'onItemViewClick'");
    view.setOnClickListener(new LocationTabClickListener(this, target));
    // The action bar views must be found in the same source tree, and their descriptions name
    // onActionbarItemClick.
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionbarItemClick'");
    view.setOnClickListener(new ActionbarBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ll_input, "method 'onActionbarItemClick'");
    view.setOnClickListener(new SearchInputClickListener(this, target));
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order, so the activity holds no
   * view references after unbinding. The click listeners stay attached to their views.
   */
  @Override
  public void reset(T target) {
    target.view_top_line = null;
    target.view_transparent = null;
    target.tv_current_address = null;
    target.iv_refresh = null;
    target.iv_lacationfail = null;
    target.tv_category = null;
    target.tv_duration = null;
    target.tv_orderby = null;
    target.tv_filter = null;
    target.iv_category_arrow = null;
    target.iv_duration_arrow = null;
    target.iv_orderby_arrow = null;
    target.iv_filter_arrow = null;
    target.ll_filtercontent = null;
    target.ll_loaction_content = null;
    target.ll_location_filter_left = null;
    target.lv_location_filter_right = null;
    target.ll_orderby_content = null;
    target.ll_orderby = null;
    target.ll_category_content = null;
    target.ll_category = null;
    target.tv_filter_totalcount = null;
    target.ll_filter_content = null;
    target.acrl_server = null;
    target.acrl_price = null;
  }
}
