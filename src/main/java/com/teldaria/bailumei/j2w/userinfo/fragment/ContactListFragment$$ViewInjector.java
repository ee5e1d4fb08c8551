/*
 * Binds the contact list screen's views to ContactListFragment's fields and wires four click
 * handlers, using ButterKnife's Finder to look up each id in source and cast it to the field's
 * type. inject does the lookups one after another, and findRequiredView fails on a missing id with
 * the quoted description in its message. reset clears the eight view fields but leaves the
 * listeners on the views.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.J2WSideBar;

public class ContactListFragment$$ViewInjector<T extends ContactListFragment> implements ButterKnife.Injector<T> {
  /**
   * target is final so the anonymous listeners can call back into it. source is whatever the
   * Finder searches, for example a root View.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_names, "field 'names'");
    target.names = finder.castView(view, R.id.tv_contact_names, "field 'names'");
    // One view supplies both the send field and a click listener, so the description names both
    // the field and the method.
    view = finder.findRequiredView(source, R.id.tv_contact_send, "field 'send' and method 'gotoMessage'");
    target.send = finder.castView(view, R.id.tv_contact_send, "field 'send'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap calls gotoMessage once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gotoMessage();
        }
      });
    view = finder.findRequiredView(source, R.id.textview, "field 'sideBarTextview'");
    target.sideBarTextview = finder.castView(view, R.id.textview, "field 'sideBarTextview'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
    view = finder.findRequiredView(source, R.id.va_title, "field 'va_title'");
    target.va_title = finder.castView(view, R.id.va_title, "field 'va_title'");
    view = finder.findRequiredView(source, R.id.va_content, "field 'va_content'");
    target.va_content = finder.castView(view, R.id.va_content, "field 'va_content'");
    view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ivDeleteText, "field 'ivDeleteText' and method 'onDeleteSearchValue'");
    target.ivDeleteText = finder.castView(view, R.id.ivDeleteText, "field 'ivDeleteText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onDeleteSearchValue();
        }
      });
    // rl_contact_search and tv_cencel get only listeners and no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.rl_contact_search, "method 'gotoSearchFragment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.gotoSearchFragment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cencel, "method 'onCencelSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onCencelSearch();
        }
      });
  }

  /**
   * Nulls the eight fields that inject assigned. The listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.names = null;
    target.send = null;
    target.sideBarTextview = null;
    target.sideBar = null;
    target.va_title = null;
    target.va_content = null;
    target.etSearch = null;
    target.ivDeleteText = null;
  }
}
