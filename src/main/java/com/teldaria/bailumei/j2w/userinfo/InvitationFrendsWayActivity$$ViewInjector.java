/*
 * Binds InvitationFrendsWayActivity's views. Five views are stored in fields: right, the bottom
 * click layout, tv_gz, title and couponCount. Click listeners send the bottom layout and the three
 * invitation layouts to onClick, and send the left action-bar view to onActionbarItemClick. Each
 * lookup fails with its description string if the view is absent from the source.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class InvitationFrendsWayActivity$$ViewInjector<T extends InvitationFrendsWayActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.right, "field 'right'");
    target.right = finder.castView(view, R.id.right, "field 'right'");
    // The bottom layout is both stored and clickable. initInvitationCount can disable it, and a
    // disabled view does not deliver user clicks, so this listener only acts while the layout is
    // enabled.
    view = (View) finder.findRequiredView(source, R.id.invitation_way_bottom_click, "field 'invitationWayBottomClick' and method 'onClick'");
    target.invitationWayBottomClick = finder.castView(view, R.id.invitation_way_bottom_click, "field 'invitationWayBottomClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_gz, "field 'tv_gz'");
    target.tv_gz = finder.castView(view, R.id.tv_gz, "field 'tv_gz'");
    view = (View) finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.coupon_count, "field 'couponCount'");
    target.couponCount = finder.castView(view, R.id.coupon_count, "field 'couponCount'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionbarItemClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onActionbarItemClick(p0);
      }
    });
    // The three invitation layouts have no fields. They are only wired to onClick, which tells
    // them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.invitation_frends_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.invitation_contact_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.invitation_wechat_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the five stored fields; the listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.right = null;
    target.invitationWayBottomClick = null;
    target.tv_gz = null;
    target.title = null;
    target.couponCount = null;
  }
}
