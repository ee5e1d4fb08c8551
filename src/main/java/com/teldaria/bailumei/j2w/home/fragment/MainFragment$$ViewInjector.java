/*
 * Binds MainFragment's header views and click handlers with ButterKnife. inject looks up each
 * required view id in source, casts it where the field type needs it, and stores it in the
 * matching field of target. It also attaches debounced click listeners that call onTipsItem and
 * onOperationPosition. reset later nulls the same fields. The fields and methods it touches must
 * be visible outside MainFragment within this package, so they must not be made private.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class MainFragment$$ViewInjector<T extends MainFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with its description string, such as "field 'mViewPager'",
   * when the id is missing from source. Every listed id must therefore exist in the header layout,
   * or injection stops at the first missing one. castView uses the same string if the found view
   * is not of the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autoScrollViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.autoScrollViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ll_v3_tabcontent, "field 'll_v3_tabcontent'");
    target.ll_v3_tabcontent = finder.castView(view, R.id.ll_v3_tabcontent, "field 'll_v3_tabcontent'");
    // view_centerline and view_top_line are plain View fields, so the found view is stored
    // directly without castView.
    view = finder.findRequiredView(source, R.id.view_centerline, "field 'view_centerline'");
    target.view_centerline = view;
    view = finder.findRequiredView(source, R.id.infiniteCirclePageIndicator, "field 'mPageIndicator'");
    target.mPageIndicator = finder.castView(view, R.id.infiniteCirclePageIndicator, "field 'mPageIndicator'");
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.tv_left_subtitle, "field 'tvLeftSubtitle'");
    target.tvLeftSubtitle = finder.castView(view, R.id.tv_left_subtitle, "field 'tvLeftSubtitle'");
    view = finder.findRequiredView(source, R.id.iv_left_img, "field 'ivLeftImg'");
    target.ivLeftImg = finder.castView(view, R.id.iv_left_img, "field 'ivLeftImg'");
    view = finder.findRequiredView(source, R.id.tv_right_top_title, "field 'tvRightTopTitle'");
    target.tvRightTopTitle = finder.castView(view, R.id.tv_right_top_title, "field 'tvRightTopTitle'");
    view = finder.findRequiredView(source, R.id.tv_right_top_subtitle, "field 'tvRightTopSubtitle'");
    target.tvRightTopSubtitle = finder.castView(view, R.id.tv_right_top_subtitle, "field 'tvRightTopSubtitle'");
    view = finder.findRequiredView(source, R.id.iv_right_top_img, "field 'ivRightTopImg'");
    target.ivRightTopImg = finder.castView(view, R.id.iv_right_top_img, "field 'ivRightTopImg'");
    view = finder.findRequiredView(source, R.id.tv_rigght_bottom_title, "field 'tvRigghtBottomTitle'");
    target.tvRigghtBottomTitle = finder.castView(view, R.id.tv_rigght_bottom_title, "field 'tvRigghtBottomTitle'");
    view = finder.findRequiredView(source, R.id.tv_rigght_bottom_subtitle, "field 'tvRigghtBottomSubtitle'");
    target.tvRigghtBottomSubtitle = finder.castView(view, R.id.tv_rigght_bottom_subtitle, "field 'tvRigghtBottomSubtitle'");
    view = finder.findRequiredView(source, R.id.iv_rigght_bottom_img, "field 'ivRigghtBottomImg'");
    target.ivRigghtBottomImg = finder.castView(view, R.id.iv_rigght_bottom_img, "field 'ivRigghtBottomImg'");
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_container, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.view_top_line, "field 'view_top_line'");
    target.view_top_line = view;
    view = finder.findRequiredView(source, R.id.text_switcher, "field 'textSwitcher'");
    target.textSwitcher = finder.castView(view, R.id.text_switcher, "field 'textSwitcher'");
    // This id feeds a click handler rather than a field, so nothing on target stores it and reset
    // never touches it.
    view = finder.findRequiredView(source, R.id.ll_tips_item, "method 'onTipsItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // doClick is ButterKnife's debounced entry point. The tips handler takes no argument, so
        // the clicked view is dropped here.
        @Override public void doClick(android.view.View view) {
          target.onTipsItem();
        }
      });
    // rl_left, rl_rgiht_top and rl_rgiht_bottom all route to the same onOperationPosition. Passing
    // the clicked view is what lets that method tell the three apart by id.
    view = finder.findRequiredView(source, R.id.rl_left, "method 'onOperationPosition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onOperationPosition(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_rgiht_top, "method 'onOperationPosition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onOperationPosition(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_rgiht_bottom, "method 'onOperationPosition'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.onOperationPosition(view);
        }
      });
  }
  /**
   * Clears exactly the sixteen fields set in inject, in the same order. The click listeners stay
   * on their views, and the clicked views were never stored in fields.
   */
  @Override public void reset(T target) {
    target.mViewPager = null;
    target.ll_v3_tabcontent = null;
    target.view_centerline = null;
    target.mPageIndicator = null;
    target.tvLeftTitle = null;
    target.tvLeftSubtitle = null;
    target.ivLeftImg = null;
    target.tvRightTopTitle = null;
    target.tvRightTopSubtitle = null;
    target.ivRightTopImg = null;
    target.tvRigghtBottomTitle = null;
    target.tvRigghtBottomSubtitle = null;
    target.ivRigghtBottomImg = null;
    target.swipeRefreshLayout = null;
    target.view_top_line = null;
    target.textSwitcher = null;
  }
}
