/*
 * Binds the icon, reward amount, phone, status and time views of an InviteRecordListAdapter row,
 * and clears them again. inject looks up each id in the source view in turn and casts it to the
 * field's type. A missing id or a view of another type stops it with a message naming the field.
 * reset nulls all five fields, so the item no longer holds the row's views.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class InviteRecordListAdapter$$ViewInjector<T extends InviteRecordListAdapter> implements ButterKnife.Injector<T> {
  /**
   * Reached through ButterKnife.inject, which the item calls from its init.
   */
  @SuppressWarnings("unchecked") @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invite_icon, "field 'inviteIcon'");
    target.inviteIcon = finder.castView(view, R.id.invite_icon, "field 'inviteIcon'");
    view = finder.findRequiredView(source, R.id.invite_coupon_money, "field 'inviteCouponMoney'");
    target.inviteCouponMoney = finder.castView(view, R.id.invite_coupon_money, "field 'inviteCouponMoney'");
    view = finder.findRequiredView(source, R.id.invite_phone, "field 'invitePhone'");
    target.invitePhone = finder.castView(view, R.id.invite_phone, "field 'invitePhone'");
    view = finder.findRequiredView(source, R.id.invite_status, "field 'inviteStatus'");
    target.inviteStatus = finder.castView(view, R.id.invite_status, "field 'inviteStatus'");
    view = finder.findRequiredView(source, R.id.invite_time, "field 'inviteTime'");
    target.inviteTime = finder.castView(view, R.id.invite_time, "field 'inviteTime'");
  }

  @SuppressWarnings("unchecked") @Override public void reset(T target) {
    target.inviteIcon = null;
    target.inviteCouponMoney = null;
    target.invitePhone = null;
    target.inviteStatus = null;
    target.inviteTime = null;
  }
}
