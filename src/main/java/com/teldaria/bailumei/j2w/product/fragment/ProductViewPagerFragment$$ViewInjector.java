/*
 * Binds the horizontal tab scroller and the tab row of ProductViewPagerFragment through
 * ButterKnife, and clears both on reset. Both lookups are required, so inject fails at once if the
 * layout lacks either view. The tab row is where ProductViewPagerFragment adds its tab views at
 * run time, and the scroller is what it scrolls to keep the selected tab in sight.
 */
package com.teldaria.bailumei.j2w.product.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.SlowlyHorizontalScrollView;

public class ProductViewPagerFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.product.fragment.ProductViewPagerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.hscrollview_tab, "field 'hscrollview_tab'");
    target.hscrollview_tab = (SlowlyHorizontalScrollView) finder.castView(view, R.id.hscrollview_tab, "field 'hscrollview_tab'");
    view = (View) finder.findRequiredView(source, R.id.ll_tab, "field 'll_tab'");
    target.ll_tab = (LinearLayout) finder.castView(view, R.id.ll_tab, "field 'll_tab'");
  }

  /**
   * Nulls both fields so the fragment keeps no reference to the tab views after they are released.
   */
  @Override public void reset(T target) {
    target.hscrollview_tab = null;
    target.ll_tab = null;
  }
}
