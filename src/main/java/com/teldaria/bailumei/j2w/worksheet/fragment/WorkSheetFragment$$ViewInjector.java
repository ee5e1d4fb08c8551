/*
 * Binds the worksheet fragment's views and click handlers from an inflated view hierarchy, and
 * releases them again. inject looks up 22 fields by resource id in a fixed order: first the month
 * label, then for each of the seven days a day-number label, a weekday label and that day's
 * container layout. Each of the seven containers also gets a click listener that forwards to
 * changeTimeTable. reset clears the same 22 fields to null. inject must run before the fragment
 * touches any of these fields, and after reset they must not be used until inject runs again.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class WorkSheetFragment$$ViewInjector<T extends WorkSheetFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, and
   * castView reports the same description if the view is not the expected widget type. A layout
   * change therefore fails here, when the views are bound, rather than later as a null field. One
   * local view is reused for every lookup, so each container's listener must be attached right
   * after its own lookup, before view is reassigned.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = (TextView) finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_today_day, "field 'tvTodayDay'");
    target.tvTodayDay = (TextView) finder.castView(view, R.id.tv_today_day, "field 'tvTodayDay'");
    view = finder.findRequiredView(source, R.id.tv_today_week, "field 'tvTodayWeek'");
    target.tvTodayWeek = (TextView) finder.castView(view, R.id.tv_today_week, "field 'tvTodayWeek'");
    // The description names both the field and changeTimeTable because this one view serves both
    // bindings. The other six day containers follow the same pattern.
    view = finder.findRequiredView(source, R.id.layout_today, "field 'layoutToday' and method 'changeTimeTable'");
    target.layoutToday = (LinearLayout) finder.castView(view, R.id.layout_today, "field 'layoutToday'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread. A quick double tap therefore does not run changeTimeTable twice
    // in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it. The clicked container itself
          // is passed on, and changeTimeTable tells the seven days apart by its id.
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tomorrow_day, "field 'tvTomorrowDay'");
    target.tvTomorrowDay = (TextView) finder.castView(view, R.id.tv_tomorrow_day, "field 'tvTomorrowDay'");
    view = finder.findRequiredView(source, R.id.tv_tomorrow_week, "field 'tvTomorrowWeek'");
    target.tvTomorrowWeek = (TextView) finder.castView(view, R.id.tv_tomorrow_week, "field 'tvTomorrowWeek'");
    view = finder.findRequiredView(source, R.id.layout_tomorrow, "field 'layoutTomorrow' and method 'changeTimeTable'");
    target.layoutTomorrow = (LinearLayout) finder.castView(view, R.id.layout_tomorrow, "field 'layoutTomorrow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_three_day, "field 'tvThreeDay'");
    target.tvThreeDay = (TextView) finder.castView(view, R.id.tv_three_day, "field 'tvThreeDay'");
    view = finder.findRequiredView(source, R.id.tv_three_week, "field 'tvThreeWeek'");
    target.tvThreeWeek = (TextView) finder.castView(view, R.id.tv_three_week, "field 'tvThreeWeek'");
    view = finder.findRequiredView(source, R.id.layout_three, "field 'layoutThree' and method 'changeTimeTable'");
    target.layoutThree = (LinearLayout) finder.castView(view, R.id.layout_three, "field 'layoutThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_four_day, "field 'tvFourDay'");
    target.tvFourDay = (TextView) finder.castView(view, R.id.tv_four_day, "field 'tvFourDay'");
    view = finder.findRequiredView(source, R.id.tv_four_week, "field 'tvFourWeek'");
    target.tvFourWeek = (TextView) finder.castView(view, R.id.tv_four_week, "field 'tvFourWeek'");
    view = finder.findRequiredView(source, R.id.layout_four, "field 'layoutFour' and method 'changeTimeTable'");
    target.layoutFour = (LinearLayout) finder.castView(view, R.id.layout_four, "field 'layoutFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_five_day, "field 'tvFiveDay'");
    target.tvFiveDay = (TextView) finder.castView(view, R.id.tv_five_day, "field 'tvFiveDay'");
    view = finder.findRequiredView(source, R.id.tv_five_week, "field 'tvFiveWeek'");
    target.tvFiveWeek = (TextView) finder.castView(view, R.id.tv_five_week, "field 'tvFiveWeek'");
    view = finder.findRequiredView(source, R.id.layout_five, "field 'layoutFive' and method 'changeTimeTable'");
    target.layoutFive = (LinearLayout) finder.castView(view, R.id.layout_five, "field 'layoutFive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_six_day, "field 'tvSixDay'");
    target.tvSixDay = (TextView) finder.castView(view, R.id.tv_six_day, "field 'tvSixDay'");
    view = finder.findRequiredView(source, R.id.tv_six_week, "field 'tvSixWeek'");
    target.tvSixWeek = (TextView) finder.castView(view, R.id.tv_six_week, "field 'tvSixWeek'");
    view = finder.findRequiredView(source, R.id.layout_six, "field 'layoutSix' and method 'changeTimeTable'");
    target.layoutSix = (LinearLayout) finder.castView(view, R.id.layout_six, "field 'layoutSix'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_seven_day, "field 'tvSevenDay'");
    target.tvSevenDay = (TextView) finder.castView(view, R.id.tv_seven_day, "field 'tvSevenDay'");
    view = finder.findRequiredView(source, R.id.tv_seven_week, "field 'tvSevenWeek'");
    target.tvSevenWeek = (TextView) finder.castView(view, R.id.tv_seven_week, "field 'tvSevenWeek'");
    view = finder.findRequiredView(source, R.id.layout_seven, "field 'layoutSeven' and method 'changeTimeTable'");
    target.layoutSeven = (LinearLayout) finder.castView(view, R.id.layout_seven, "field 'layoutSeven'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
  }

  /**
   * Nulls every injected field so the fragment stops holding the view tree. The click listeners
   * set in inject are not removed here; they stay on the views and still hold target.
   */
  public void reset(T target) {
    target.tvMonth = null;
    target.tvTodayDay = null;
    target.tvTodayWeek = null;
    target.layoutToday = null;
    target.tvTomorrowDay = null;
    target.tvTomorrowWeek = null;
    target.layoutTomorrow = null;
    target.tvThreeDay = null;
    target.tvThreeWeek = null;
    target.layoutThree = null;
    target.tvFourDay = null;
    target.tvFourWeek = null;
    target.layoutFour = null;
    target.tvFiveDay = null;
    target.tvFiveWeek = null;
    target.layoutFive = null;
    target.tvSixDay = null;
    target.tvSixWeek = null;
    target.layoutSix = null;
    target.tvSevenDay = null;
    target.tvSevenWeek = null;
    target.layoutSeven = null;
  }
}
