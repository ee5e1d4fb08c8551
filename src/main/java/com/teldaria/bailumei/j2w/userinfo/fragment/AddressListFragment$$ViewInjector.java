/*
 * Binds the address list fragment's views by resource id into its fields and routes clicks on
 * three views to its onClickFooter handler. Ids found with findRequiredView must exist in the
 * layout, while optional ones may leave their field null. reset clears every bound field so the
 * fragment does not hold views after they are released.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class AddressListFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.fragment.AddressListFragment> implements ButterKnife.Injector<T> {

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message view is both a field and a click source, so it is looked up as required.
    view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'onClickFooter'");
    target.message = (TextView) finder.castView(view, R.id.message, "field 'message'");
    // The debouncing listener filters rapid repeated clicks before they reach onClickFooter.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClickFooter(view);
        }
      });
    // An absent optional view gives null here, and the cast then leaves the field null.
    view = finder.findOptionalView(source, R.id.current_address, null);
    target.current_address = (TextView) finder.castView(view, R.id.current_address, "field 'current_address'");
    // The click binding makes this view required, even though its field is marked optional in the
    // fragment.
    view = finder.findRequiredView(source, R.id.current_address_layout, "method 'onClickFooter'");
    target.current_address_layout = (RelativeLayout) finder.castView(view, R.id.current_address_layout, "field 'current_address_layout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClickFooter(view);
        }
      });
    view = finder.findOptionalView(source, R.id.current_address_progress, null);
    target.currentAddressProgress = (ProgressBar) finder.castView(view, R.id.current_address_progress, "field 'currentAddressProgress'");
    view = finder.findOptionalView(source, R.id.ll_addresslist_footview, null);
    target.footLayout = (LinearLayout) finder.castView(view, R.id.ll_addresslist_footview, "field 'footLayout'");
    // Only a click is bound for this id, so no field is set and reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.add_address, "method 'onClickFooter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClickFooter(view);
        }
      });
  }

  /**
   * Listeners set in inject are not removed here; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.message = null;
    target.current_address = null;
    target.current_address_layout = null;
    target.currentAddressProgress = null;
    target.footLayout = null;
  }
}
