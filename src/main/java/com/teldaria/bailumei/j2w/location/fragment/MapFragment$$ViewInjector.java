/*
 * Binds the map screen's views to MapFragment fields by id and attaches click listeners to the
 * confirm text and the back icon. Each lookup uses findRequiredView, which throws when the id is
 * absent, with a description naming the field or method it serves. reset nulls the five fields;
 * iv_back is never stored in a field and only gets a listener.
 */
package com.teldaria.bailumei.j2w.location.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.teldaria.bailumei.R;

public class MapFragment$$ViewInjector<T extends MapFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.ll_center_point, "field 'll_center_point'");
    target.ll_center_point = (RelativeLayout) finder.castView(view, R.id.ll_center_point, "field 'll_center_point'");
    view = finder.findRequiredView(source, R.id.tv_choosedAddress, "field 'tv_choosedAddress'");
    target.tv_choosedAddress = (TextView) finder.castView(view, R.id.tv_choosedAddress, "field 'tv_choosedAddress'");
    // tv_ok is both stored in a field and given a listener, hence the combined description.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onViewClick'");
    target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // The listener is built from both this injector and the target fragment.
    view.setOnClickListener(new ActionbarLeftCityClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_center_point, "field 'iv_center_point'");
    target.iv_center_point = (ImageView) finder.castView(view, R.id.iv_center_point, "field 'iv_center_point'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new ActionbarRightClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.mMapView = null;
    target.ll_center_point = null;
    target.tv_choosedAddress = null;
    target.tv_ok = null;
    target.iv_center_point = null;
  }
}
