/*
 * Wires MyInformationFragment to its layout. The avatar, name and phone views are required, so a
 * missing id fails with the quoted field name. The header row and the name row get click listeners
 * that call onChangeHeader and onChangeName.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

public class MyInformationFragment$$ViewInjector<T extends com.teldaria.bailumei.j2w.userinfo.fragment.MyInformationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.tv_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.tv_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.lrl_header, "method 'onChangeHeader'");
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeHeader();
      }
    });
    view = finder.findRequiredView(source, R.id.lrl_name, "method 'onChangeName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeName();
      }
    });
  }

  /**
   * Only the three view fields are cleared; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.userAvatar = null;
    target.userName = null;
    target.phone = null;
  }
}
