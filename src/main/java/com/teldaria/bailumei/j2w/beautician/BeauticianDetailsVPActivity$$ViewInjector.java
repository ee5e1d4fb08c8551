/*
 * Binds the beautician detail screen's views into the activity's fields and sets up two click
 * handlers. inject finds each view by id in the source and casts it to the field's type. Required
 * lookups fail with the quoted field or method name as their description, while ll_mainlayout uses
 * the optional lookup. reset clears the same fields later so the activity no longer holds views,
 * but the click listeners set in inject stay on the views. inject must run once the layout exists,
 * because every lookup searches the current view hierarchy.
 */
package com.teldaria.bailumei.j2w.beautician;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

import j2w.team.common.widget.dragtoplayout.J2WDragTopLayout;

/**
 * The type bound T lets inject and reset reach the activity's package-private fields and its click
 * methods directly.
 */
public class BeauticianDetailsVPActivity$$ViewInjector<T extends BeauticianDetailsVPActivity> implements ButterKnife.Injector<T> {

    @Override
    @SuppressWarnings("all")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused for every lookup. Each pair of lines finds the view by id, then
        // casts it to the field's declared type, passing the same id and description for error
        // reporting.
        view = (View)finder.findRequiredView(source, R.id.drag_layout, "field 'dragLayout'");
        target.dragLayout = finder.<J2WDragTopLayout>castView(view, R.id.drag_layout, "field 'dragLayout'");
        view = (View)finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.rl_top = finder.<RelativeLayout>castView(view, R.id.rl_top, "field 'rl_top'");
        view = (View)finder.findRequiredView(source, R.id.rb_level_d, "field 'rb_level_d'");
        target.rb_level_d = finder.<RatingBar>castView(view, R.id.rb_level_d, "field 'rb_level_d'");
        view = (View)finder.findRequiredView(source, R.id.rb_level_k, "field 'rb_level_k'");
        target.rb_level_k = finder.<RatingBar>castView(view, R.id.rb_level_k, "field 'rb_level_k'");
        view = (View)finder.findRequiredView(source, R.id.rb_level, "field 'rb_level'");
        // rb_level and bg_white are declared as plain View in the activity, so they are assigned
        // without a cast.
        target.rb_level = view;
        view = (View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.<TextView>castView(view, R.id.tv_name, "field 'tv_name'");
        view = (View)finder.findRequiredView(source, R.id.iv_head, "field 'iv_head'");
        target.iv_head = finder.<SelectableRoundedImageView>castView(view, R.id.iv_head, "field 'iv_head'");
        view = (View)finder.findRequiredView(source, R.id.tv_experience, "field 'tv_experience'");
        target.tv_experience = finder.<TextView>castView(view, R.id.tv_experience, "field 'tv_experience'");
        view = (View)finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
        target.tv_level = finder.<TextView>castView(view, R.id.tv_level, "field 'tv_level'");
        view = (View)finder.findRequiredView(source, R.id.iv_cloud_1, "field 'iv_cloud_1'");
        target.iv_cloud_1 = finder.<ImageView>castView(view, R.id.iv_cloud_1, "field 'iv_cloud_1'");
        view = (View)finder.findRequiredView(source, R.id.iv_cloud_2, "field 'iv_cloud_2'");
        target.iv_cloud_2 = finder.<ImageView>castView(view, R.id.iv_cloud_2, "field 'iv_cloud_2'");
        view = (View)finder.findRequiredView(source, R.id.iv_cloud_3, "field 'iv_cloud_3'");
        target.iv_cloud_3 = finder.<ImageView>castView(view, R.id.iv_cloud_3, "field 'iv_cloud_3'");
        view = (View)finder.findRequiredView(source, R.id.bg_white, "field 'bg_white'");
        target.bg_white = view;
        view = (View)finder.findRequiredView(source, R.id.tv_service_time, "field 'tv_service_time'");
        target.tv_service_time = finder.<TextView>castView(view, R.id.tv_service_time, "field 'tv_service_time'");
        view = (View)finder.findRequiredView(source, R.id.ll_info, "field 'll_info'");
        target.ll_info = finder.<LinearLayout>castView(view, R.id.ll_info, "field 'll_info'");
        // This lookup serves both the tv_favorite field and its click binding, which is why the
        // description names the method and not the field.
        view = (View)finder.findRequiredView(source, R.id.tv_favorite, "method 'onFavoriteClick'");
        target.tv_favorite = finder.<TextView>castView(view, R.id.tv_favorite, "field 'tv_favorite'");
        // The debouncing listener passes the clicked view on to onFavoriteClick and filters out
        // taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFavoriteClick(p0);
            }
        });
        // Optional lookup: a layout without this id raises no error here.
        view = (View)finder.findOptionalView(source, R.id.ll_mainlayout, null);
        target.ll_mainlayout = finder.<LinearLayout>castView(view, R.id.ll_mainlayout, "field 'll_mainlayout'");
        // tv_booking has no field. Only its click is bound, and it goes to onBookClick.
        view = (View)finder.findRequiredView(source, R.id.tv_booking, "method 'onBookClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBookClick(p0);
            }
        });
    }

    @Override
    @SuppressWarnings("all")
    public void reset(T target) {
        // Clears exactly the fields that inject sets. The tv_booking listener has no field, so
        // nothing here refers to it.
        target.dragLayout = null;
        target.rl_top = null;
        target.rb_level_d = null;
        target.rb_level_k = null;
        target.rb_level = null;
        target.tv_name = null;
        target.iv_head = null;
        target.tv_experience = null;
        target.tv_level = null;
        target.iv_cloud_1 = null;
        target.iv_cloud_2 = null;
        target.iv_cloud_3 = null;
        target.bg_white = null;
        target.tv_service_time = null;
        target.ll_info = null;
        target.tv_favorite = null;
        target.ll_mainlayout = null;
    }
}
