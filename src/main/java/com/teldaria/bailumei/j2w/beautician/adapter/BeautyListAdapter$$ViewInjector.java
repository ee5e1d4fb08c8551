/*
 * Binds the twelve BeautyListAdapter fields to views in one beautician list item and sends taps on
 * either the appointment button or the whole item row to the adapter's single onClick. inject
 * requires every id to be present and casts each view to the field's declared type; reset clears
 * those twelve fields but leaves the listeners on the views.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.teldaria.bailumei.R;

public class BeautyListAdapter$$ViewInjector<T extends BeautyListAdapter> implements ButterKnife.Injector<T> {
  /**
   * source is the item view handed to ButterKnife.inject in BeautyListAdapter.init; a missing id
   * makes findRequiredView fail, with the quoted field or method description in its message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.level_icon, "field 'level_icon'");
    target.level_icon = finder.castView(view, R.id.level_icon, "field 'level_icon'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    // The field imageView reads from id imageView2; the adapter hides and shows it together with
    // distance.
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView2, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.service_times, "field 'service_times'");
    target.service_times = finder.castView(view, R.id.service_times, "field 'service_times'");
    view = finder.findRequiredView(source, R.id.major, "field 'major'");
    target.major = finder.castView(view, R.id.major, "field 'major'");
    view = finder.findRequiredView(source, R.id.punctuality, "field 'punctuality'");
    target.punctuality = finder.castView(view, R.id.punctuality, "field 'punctuality'");
    view = finder.findRequiredView(source, R.id.communication, "field 'communication'");
    target.communication = finder.castView(view, R.id.communication, "field 'communication'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onClick'");
    target.appointment = finder.castView(view, R.id.appointment, "field 'appointment'");
    // The debouncing listener ignores taps that arrive in quick succession, so one press leads to
    // one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // ll_item has no field; it is looked up only to attach the same onClick, so the row and the
    // button act alike.
    view = finder.findRequiredView(source, R.id.ll_item, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.avatar = null;
    target.name = null;
    target.level = null;
    target.level_icon = null;
    target.distance = null;
    target.imageView = null;
    target.service_times = null;
    target.major = null;
    target.punctuality = null;
    target.communication = null;
    target.price = null;
    target.appointment = null;
  }
}
