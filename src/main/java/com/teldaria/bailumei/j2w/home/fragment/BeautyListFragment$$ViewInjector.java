/*
 * Binds BeautyListFragment's views and click handlers from a ButterKnife finder, following
 * ButterKnife's Injector contract. inject looks up each view by resource ID in source and stores
 * it in the matching target field. For clickable views it also installs a debouncing listener that
 * forwards to one of the fragment's handlers: onClick for the three time and sort buttons and
 * their header copies, onIndicatorClick for the five category tabs, onFootLayoutClick for tv_3,
 * and onDialogClick for the picker panel's two buttons. reset clears the same fields, so inject
 * must run before the fragment touches them and reset only after its views are gone.
 */
package com.teldaria.bailumei.j2w.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeautyListFragment$$ViewInjector<T extends BeautyListFragment> implements ButterKnife.Injector<T> {
  /**
   * target is captured as final by every anonymous listener, so each listener keeps a reference to
   * the fragment for as long as its view holds that listener.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from source. The description string only feeds
    // that error message, naming the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.tv_alltime, "field 'mAllTime' and method 'onClick'");
    // castView casts to the field's declared type, so a layout with a different widget class under
    // this ID fails here, with the same description in the message.
    target.mAllTime = finder.castView(view, R.id.tv_alltime, "field 'mAllTime'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener drops further clicks until its re-enable is posted on the main
        // thread, so a quick double tap reaches onClick only once.
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_durationfirst, "field 'mDurationfirst' and method 'onClick'");
    target.mDurationfirst = finder.castView(view, R.id.tv_durationfirst, "field 'mDurationfirst'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_levelfirst, "field 'mLevelFirst' and method 'onClick'");
    target.mLevelFirst = finder.castView(view, R.id.tv_levelfirst, "field 'mLevelFirst'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_alltime_header, "field 'mAllTimeHeader' and method 'onClick'");
    target.mAllTimeHeader = finder.castView(view, R.id.tv_alltime_header, "field 'mAllTimeHeader'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_durationfirst_header, "field 'mDurationfirstHeader' and method 'onClick'");
    target.mDurationfirstHeader = finder.castView(view, R.id.tv_durationfirst_header, "field 'mDurationfirstHeader'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_levelfirst_header, "field 'mLevelFirstHeader' and method 'onClick'");
    target.mLevelFirstHeader = finder.castView(view, R.id.tv_levelfirst_header, "field 'mLevelFirstHeader'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tv_error is the only optional lookup. findOptionalView returns null instead of throwing, and
    // castView passes that null through, so the fragment must expect a null tv_error.
    view = finder.findOptionalView(source, R.id.tv_error, null);
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
    view = finder.findRequiredView(source, R.id.dialog_showalltime, "field 'dialog_showalltime'");
    target.dialog_showalltime = finder.castView(view, R.id.dialog_showalltime, "field 'dialog_showalltime'");
    view = finder.findRequiredView(source, R.id.lv_chooesdate, "field 'myDatePicker'");
    target.myDatePicker = finder.castView(view, R.id.lv_chooesdate, "field 'myDatePicker'");
    view = finder.findRequiredView(source, R.id.lv_chooestime, "field 'myTimePicker'");
    target.myTimePicker = finder.castView(view, R.id.lv_chooestime, "field 'myTimePicker'");
    view = finder.findRequiredView(source, R.id.tv_error_1, "field 'tv_error_1'");
    target.tv_error_1 = finder.castView(view, R.id.tv_error_1, "field 'tv_error_1'");
    view = finder.findRequiredView(source, R.id.tv_error_2, "field 'tv_error_2'");
    target.tv_error_2 = finder.castView(view, R.id.tv_error_2, "field 'tv_error_2'");
    view = finder.findRequiredView(source, R.id.tv_error_3, "field 'tv_error_3'");
    target.tv_error_3 = finder.castView(view, R.id.tv_error_3, "field 'tv_error_3'");
    view = finder.findRequiredView(source, R.id.tv_error_4, "field 'tv_error_4'");
    target.tv_error_4 = finder.castView(view, R.id.tv_error_4, "field 'tv_error_4'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    // tv_3 is both a field and a click target. Its handler takes no view argument, so p0 is
    // ignored below.
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onFootLayoutClick'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onFootLayoutClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
    target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
    view = finder.findRequiredView(source, R.id.ll_foot, "field 'll_foot'");
    target.ll_foot = finder.castView(view, R.id.ll_foot, "field 'll_foot'");
    view = finder.findRequiredView(source, R.id.va_content, "field 'va_content'");
    target.va_content = finder.castView(view, R.id.va_content, "field 'va_content'");
    // The five indicators share onIndicatorClick, which tells them apart by view ID, so these IDs
    // and the switch in the fragment must stay in step.
    view = finder.findRequiredView(source, R.id.indicator_1, "field 'rl_indicator_item1' and method 'onIndicatorClick'");
    target.rl_indicator_item1 = finder.castView(view, R.id.indicator_1, "field 'rl_indicator_item1'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onIndicatorClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator_2, "field 'rl_indicator_item2' and method 'onIndicatorClick'");
    target.rl_indicator_item2 = finder.castView(view, R.id.indicator_2, "field 'rl_indicator_item2'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onIndicatorClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator_3, "field 'rl_indicator_item3' and method 'onIndicatorClick'");
    target.rl_indicator_item3 = finder.castView(view, R.id.indicator_3, "field 'rl_indicator_item3'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onIndicatorClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator_4, "field 'rl_indicator_item4' and method 'onIndicatorClick'");
    target.rl_indicator_item4 = finder.castView(view, R.id.indicator_4, "field 'rl_indicator_item4'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onIndicatorClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.indicator_5, "field 'rl_indicator_item5' and method 'onIndicatorClick'");
    target.rl_indicator_item5 = finder.castView(view, R.id.indicator_5, "field 'rl_indicator_item5'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onIndicatorClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_searchfilter, "field 'll_searchfilter'");
    target.ll_searchfilter = finder.castView(view, R.id.ll_searchfilter, "field 'll_searchfilter'");
    // The OK and cancel buttons get a listener but no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.tv_ok_dialog, "method 'onDialogClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onDialogClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancel_dialog, "method 'onDialogClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onDialogClick(p0);
        }
      });
  }

  /**
   * Nulls every field set in inject, tv_error included. The click listeners stay attached to the
   * views and still reference target.
   */
  @Override public void reset(T target) {
    target.mAllTime = null;
    target.mDurationfirst = null;
    target.mLevelFirst = null;
    target.mAllTimeHeader = null;
    target.mDurationfirstHeader = null;
    target.mLevelFirstHeader = null;
    target.tv_error = null;
    target.dialog_showalltime = null;
    target.myDatePicker = null;
    target.myTimePicker = null;
    target.tv_error_1 = null;
    target.tv_error_2 = null;
    target.tv_error_3 = null;
    target.tv_error_4 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.ll_foot = null;
    target.va_content = null;
    target.rl_indicator_item1 = null;
    target.rl_indicator_item2 = null;
    target.rl_indicator_item3 = null;
    target.rl_indicator_item4 = null;
    target.rl_indicator_item5 = null;
    target.ll_searchfilter = null;
  }
}
