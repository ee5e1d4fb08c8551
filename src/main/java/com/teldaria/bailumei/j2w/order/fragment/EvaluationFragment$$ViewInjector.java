/*
 * Binds the evaluation screen's views to the fragment's fields with ButterKnife and routes three
 * clickable views to the fragment's single onClick handler. inject must run against the inflated
 * layout before the fragment touches any of these fields, and reset clears them once that view is
 * gone. Each lookup is required, so a layout missing any of these ids fails during inject instead
 * of leaving a null field.
 */
package com.teldaria.bailumei.j2w.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class EvaluationFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.order.fragment.EvaluationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field or method being bound and only appears in the error
    // raised when the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.good_btn, "field 'goodBtn'");
    target.goodBtn = finder.castView(view, R.id.good_btn, "field 'goodBtn'");
    view = finder.findRequiredView(source, R.id.good_layout, "field 'goodLayout' and method 'onClick'");
    target.goodLayout = finder.castView(view, R.id.good_layout, "field 'goodLayout'");
    // ButterKnife's debouncing listener drops clicks that arrive right after one it has just
    // delivered, so a fast double tap on the good or bad choice toggles only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bad_btn, "field 'badBtn'");
    target.badBtn = finder.castView(view, R.id.bad_btn, "field 'badBtn'");
    view = finder.findRequiredView(source, R.id.bad_layout, "field 'badLayout' and method 'onClick'");
    target.badLayout = finder.castView(view, R.id.bad_layout, "field 'badLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.radioGroup1, "field 'radioGroup1'");
    target.radioGroup1 = finder.castView(view, R.id.radioGroup1, "field 'radioGroup1'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.rat_major, "field 'ratMajor'");
    target.ratMajor = finder.castView(view, R.id.rat_major, "field 'ratMajor'");
    view = finder.findRequiredView(source, R.id.rat_punctuality, "field 'ratPunctuality'");
    target.ratPunctuality = finder.castView(view, R.id.rat_punctuality, "field 'ratPunctuality'");
    view = finder.findRequiredView(source, R.id.rat_communicate, "field 'ratCommunicate'");
    target.ratCommunicate = finder.castView(view, R.id.rat_communicate, "field 'ratCommunicate'");
    view = finder.findRequiredView(source, R.id.rat_major_text, "field 'ratMajorText'");
    target.ratMajorText = finder.castView(view, R.id.rat_major_text, "field 'ratMajorText'");
    view = finder.findRequiredView(source, R.id.rat_punctuality_text, "field 'ratPunctualityText'");
    target.ratPunctualityText = finder.castView(view, R.id.rat_punctuality_text, "field 'ratPunctualityText'");
    view = finder.findRequiredView(source, R.id.rat_communicate_text, "field 'ratCommunicateText'");
    target.ratCommunicateText = finder.castView(view, R.id.rat_communicate_text, "field 'ratCommunicateText'");
    // The submit button is bound for clicks only and has no field, so reset has nothing to clear
    // for it; debouncing here keeps a double tap from posting the evaluation twice.
    view = finder.findRequiredView(source, R.id.evaluation_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every injected field so the fragment no longer holds views from a destroyed layout; the
   * click listeners stay on those views and are not removed.
   */
  @Override public void reset(T target) {
    target.goodBtn = null;
    target.goodLayout = null;
    target.badBtn = null;
    target.badLayout = null;
    target.radioGroup1 = null;
    target.content = null;
    target.ratMajor = null;
    target.ratPunctuality = null;
    target.ratCommunicate = null;
    target.ratMajorText = null;
    target.ratPunctualityText = null;
    target.ratCommunicateText = null;
  }
}
