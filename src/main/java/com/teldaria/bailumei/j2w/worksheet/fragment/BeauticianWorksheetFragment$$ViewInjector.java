/*
 * Binds the worksheet fragment's header views to its fields and connects all seven day cells to
 * one click handler. inject looks up each view by resource id in source through finder and casts
 * it into the matching field on target. For each day layout it also installs a listener that
 * passes the tapped view to target.changeTimeTable. reset clears the same 22 fields, so inject and
 * reset must stay in step whenever a binding is added or removed.
 */
package com.teldaria.bailumei.j2w.worksheet.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeauticianWorksheetFragment$$ViewInjector<T extends BeauticianWorksheetFragment> implements ButterKnife.Injector<T> {
  /**
   * Each required lookup throws if source lacks the id, so every id below must exist in the
   * fragment's layout. The description string names the field, and the handler where there is one,
   * in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_today_day, "field 'tvTodayDay'");
    target.tvTodayDay = finder.castView(view, R.id.tv_today_day, "field 'tvTodayDay'");
    view = finder.findRequiredView(source, R.id.tv_today_week, "field 'tvTodayWeek'");
    target.tvTodayWeek = finder.castView(view, R.id.tv_today_week, "field 'tvTodayWeek'");
    // The cell is stored and given its listener before view is reused for the next lookup. Moving
    // the next findRequiredView above setOnClickListener would attach this listener to the wrong
    // view.
    view = finder.findRequiredView(source, R.id.layout_today, "field 'layoutToday' and method 'changeTimeTable'");
    target.layoutToday = finder.castView(view, R.id.layout_today, "field 'layoutToday'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap on a cell does not start two worksheet requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The tapped view is passed through unchanged; changeTimeTable tells the seven cells
          // apart by its id.
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tomorrow_day, "field 'tvTomorrowDay'");
    target.tvTomorrowDay = finder.castView(view, R.id.tv_tomorrow_day, "field 'tvTomorrowDay'");
    view = finder.findRequiredView(source, R.id.tv_tomorrow_week, "field 'tvTomorrowWeek'");
    target.tvTomorrowWeek = finder.castView(view, R.id.tv_tomorrow_week, "field 'tvTomorrowWeek'");
    // Each remaining day cell follows the same pattern: its two text views first, then the
    // clickable layout with its own forwarding listener.
    view = finder.findRequiredView(source, R.id.layout_tomorrow, "field 'layoutTomorrow' and method 'changeTimeTable'");
    target.layoutTomorrow = finder.castView(view, R.id.layout_tomorrow, "field 'layoutTomorrow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_three_day, "field 'tvThreeDay'");
    target.tvThreeDay = finder.castView(view, R.id.tv_three_day, "field 'tvThreeDay'");
    view = finder.findRequiredView(source, R.id.tv_three_week, "field 'tvThreeWeek'");
    target.tvThreeWeek = finder.castView(view, R.id.tv_three_week, "field 'tvThreeWeek'");
    view = finder.findRequiredView(source, R.id.layout_three, "field 'layoutThree' and method 'changeTimeTable'");
    target.layoutThree = finder.castView(view, R.id.layout_three, "field 'layoutThree'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_four_day, "field 'tvFourDay'");
    target.tvFourDay = finder.castView(view, R.id.tv_four_day, "field 'tvFourDay'");
    view = finder.findRequiredView(source, R.id.tv_four_week, "field 'tvFourWeek'");
    target.tvFourWeek = finder.castView(view, R.id.tv_four_week, "field 'tvFourWeek'");
    view = finder.findRequiredView(source, R.id.layout_four, "field 'layoutFour' and method 'changeTimeTable'");
    target.layoutFour = finder.castView(view, R.id.layout_four, "field 'layoutFour'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_five_day, "field 'tvFiveDay'");
    target.tvFiveDay = finder.castView(view, R.id.tv_five_day, "field 'tvFiveDay'");
    view = finder.findRequiredView(source, R.id.tv_five_week, "field 'tvFiveWeek'");
    target.tvFiveWeek = finder.castView(view, R.id.tv_five_week, "field 'tvFiveWeek'");
    view = finder.findRequiredView(source, R.id.layout_five, "field 'layoutFive' and method 'changeTimeTable'");
    target.layoutFive = finder.castView(view, R.id.layout_five, "field 'layoutFive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_six_day, "field 'tvSixDay'");
    target.tvSixDay = finder.castView(view, R.id.tv_six_day, "field 'tvSixDay'");
    view = finder.findRequiredView(source, R.id.tv_six_week, "field 'tvSixWeek'");
    target.tvSixWeek = finder.castView(view, R.id.tv_six_week, "field 'tvSixWeek'");
    view = finder.findRequiredView(source, R.id.layout_six, "field 'layoutSix' and method 'changeTimeTable'");
    target.layoutSix = finder.castView(view, R.id.layout_six, "field 'layoutSix'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeTimeTable(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_seven_day, "field 'tvSevenDay'");
    target.tvSevenDay = finder.castView(view, R.id.tv_seven_day, "field 'tvSevenDay'");
    view = finder.findRequiredView(source, R.id.tv_seven_week, "field 'tvSevenWeek'");
    target.tvSevenWeek = finder.castView(view, R.id.tv_seven_week, "field 'tvSevenWeek'");
    view = finder.findRequiredView(source, R.id.layout_seven, "field 'layoutSeven' and method 'changeTimeTable'");
    target.layoutSeven = finder.castView(view, R.id.layout_seven, "field 'layoutSeven'");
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
   * Nulls every field that inject set, so the fragment keeps no references to these views once
   * they are released; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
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
