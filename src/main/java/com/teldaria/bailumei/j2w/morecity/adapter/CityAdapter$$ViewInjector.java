/*
 * Binds the four view fields of a city list row to views found under the given source, and clears
 * them again in reset. Each lookup uses findRequiredView, so a row layout lacking any of these ids
 * makes inject fail, with the quoted field name in the message.
 */
package com.teldaria.bailumei.j2w.morecity.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class CityAdapter$$ViewInjector<T extends CityAdapter> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_item_city, "field 'tvItemCity'");
    target.tvItemCity = finder.castView(view, R.id.tv_item_city, "field 'tvItemCity'");
    view = (View) finder.findRequiredView(source, R.id.iv_item_city_select, "field 'ivItemCitySelect'");
    target.ivItemCitySelect = finder.castView(view, R.id.iv_item_city_select, "field 'ivItemCitySelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_item_city_show, "field 'tvItemCityShow'");
    target.tvItemCityShow = finder.castView(view, R.id.tv_item_city_show, "field 'tvItemCityShow'");
    // The divider is stored as a plain View, so it needs no cast.
    view = (View) finder.findRequiredView(source, R.id.iv_line, "field 'iv_line'");
    target.iv_line = view;
  }

  @Override public void reset(T target) {
    target.tvItemCity = null;
    target.ivItemCitySelect = null;
    target.tvItemCityShow = null;
    target.iv_line = null;
  }
}
