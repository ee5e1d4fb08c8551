/*
 * Binds the info fragment's views and clicks. inject looks up each view by its id in source, casts
 * it and stores it in the matching field of target, so all twelve fields are set before the
 * fragment uses them. It then attaches one click listener to each of four views, and every
 * listener calls the fragment's showScoreAndWorkSheetDetail with the clicked view. reset clears
 * the twelve fields again but leaves the click listeners in place.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.ArcProgress;

import j2w.team.common.widget.J2WNoScrollGridView;
import j2w.team.common.widget.J2WNoScrollListView;

public class BeauticianInfoFragment$$ViewInjector<T extends BeauticianInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is not found in source, and the quoted text names the field
   * or method in that error, so a layout without one of these ids fails here, not later at use.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-then-cast pair writes straight into a package-visible field of target, which is
    // why the fragment's fields are not private.
    view = (View) finder.findRequiredView(source, R.id.arc_progress1, "field 'arcProgress1'");
    target.arcProgress1 = finder.castView(view, R.id.arc_progress1, "field 'arcProgress1'");
    view = (View) finder.findRequiredView(source, R.id.arc_progress2, "field 'arcProgress2'");
    target.arcProgress2 = finder.castView(view, R.id.arc_progress2, "field 'arcProgress2'");
    view = (View) finder.findRequiredView(source, R.id.arc_progress3, "field 'arcProgress3'");
    target.arcProgress3 = finder.castView(view, R.id.arc_progress3, "field 'arcProgress3'");
    view = (View) finder.findRequiredView(source, R.id.gv_shedule, "field 'gvShedule'");
    target.gvShedule = finder.castView(view, R.id.gv_shedule, "field 'gvShedule'");
    view = (View) finder.findRequiredView(source, R.id.lv_work_experience, "field 'lvWorkExperience'");
    target.lvWorkExperience = finder.castView(view, R.id.lv_work_experience, "field 'lvWorkExperience'");
    view = (View) finder.findRequiredView(source, R.id.lin_experience, "field 'linExperience'");
    target.linExperience = finder.castView(view, R.id.lin_experience, "field 'linExperience'");
    view = (View) finder.findRequiredView(source, R.id.lin_certificate, "field 'linCertificate'");
    target.linCertificate = finder.castView(view, R.id.lin_certificate, "field 'linCertificate'");
    view = (View) finder.findRequiredView(source, R.id.gv_certificate, "field 'gvCertificate'");
    target.gvCertificate = finder.castView(view, R.id.gv_certificate, "field 'gvCertificate'");
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.tv_beautician_desc, "field 'tv_beautician_desc'");
    target.tv_beautician_desc = finder.castView(view, R.id.tv_beautician_desc, "field 'tv_beautician_desc'");
    view = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
    target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
    view = (View) finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    // The four ids below share one handler; the fragment tells them apart by v.getId(), so adding
    // an id here also needs a case in showScoreAndWorkSheetDetail.
    view = (View) finder.findRequiredView(source, R.id.rl_score_detail, "method 'showScoreAndWorkSheetDetail'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, and calls doClick only for the accepted one.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showScoreAndWorkSheetDetail(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.lin_core, "method 'showScoreAndWorkSheetDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showScoreAndWorkSheetDetail(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.toWorkSheetDetail, "method 'showScoreAndWorkSheetDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showScoreAndWorkSheetDetail(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rl_schedule, "method 'showScoreAndWorkSheetDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showScoreAndWorkSheetDetail(p0);
        }
      });
  }

  /**
   * After reset every view field is null; code that can still run later, such as the score
   * animation's timer, must check these fields for null.
   */
  @Override public void reset(T target) {
    target.arcProgress1 = null;
    target.arcProgress2 = null;
    target.arcProgress3 = null;
    target.gvShedule = null;
    target.lvWorkExperience = null;
    target.linExperience = null;
    target.linCertificate = null;
    target.gvCertificate = null;
    target.scrollView = null;
    target.tv_beautician_desc = null;
    target.tv_desc = null;
    target.tv_province = null;
  }
}
