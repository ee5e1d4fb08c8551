/*
 * Binds AddressTitleAdapter's header views for ButterKnife.inject: a LinearLayout container, a
 * title TextView and a subtitle TextView. Each lookup uses findRequiredView, which fails on a
 * missing id, and castView, which fails on a wrong view type. reset nulls all three fields.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class AddressTitleAdapter$$ViewInjector<T extends AddressTitleAdapter> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_payway_title, "field 'll_payway_title'");
    // castView fails with the quoted description if the view at ll_payway_title is not a
    // LinearLayout.
    target.ll_payway_title = finder.castView(view, R.id.ll_payway_title, "field 'll_payway_title'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_title_subtitle, "field 'tv_title_subtitle'");
    target.tv_title_subtitle = finder.castView(view, R.id.tv_title_subtitle, "field 'tv_title_subtitle'");
  }

  @Override public void reset(T target) {
    target.ll_payway_title = null;
    target.tv_title = null;
    target.tv_title_subtitle = null;
  }
}
