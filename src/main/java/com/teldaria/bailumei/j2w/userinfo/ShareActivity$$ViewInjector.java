/*
 * Binds ShareActivity's views and click handlers when ButterKnife injects it. The title and coupon
 * text views are looked up, cast and stored in the activity's fields, and three views get click
 * handlers that call its methods. Both share buttons call the same onShare and pass the clicked
 * view, because onShare uses that view's id to pick the share target. reset clears only the two
 * fields and leaves the click listeners on their views.
 */
package com.teldaria.bailumei.j2w.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class ShareActivity$$ViewInjector<T extends ShareActivity> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the searched
    // hierarchy, so every id bound here must be present.
    view = finder.findRequiredView(source, android.R.id.title, "field 'title'");
    target.title = finder.castView(view, android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.coupon_text, "field 'mCouponText'");
    target.mCouponText = finder.castView(view, R.id.coupon_text, "field 'mCouponText'");
    view = finder.findRequiredView(source, R.id.actionbar_left, "method 'onActionbarLeft'");
    // A DebouncingOnClickListener drops rapid repeat taps, so one tap on the back button calls
    // onActionbarLeft once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onActionbarLeft();
        }
      });
    view = finder.findRequiredView(source, R.id.share_session, "method 'onShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShare(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.share_timeline, "method 'onShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShare(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.mCouponText = null;
  }
}
