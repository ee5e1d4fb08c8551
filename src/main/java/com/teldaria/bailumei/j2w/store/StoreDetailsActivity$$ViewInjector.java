/*
 * Binds the views of StoreDetailsActivity for ButterKnife. inject looks up each view by resource
 * id in the given source, casts it to the field's type, stores it on the target and attaches click
 * listeners. reset nulls the stored fields again. The finder calls throw if an id is missing or a
 * view has the wrong type, and the quoted field or method text goes into the error message, so the
 * layout must contain every id listed here. Seven views get a listener, and three of them
 * (rl_menu, rl_back, fl_location_container) are never kept in a field.
 */
package com.teldaria.bailumei.j2w.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.dragtoplayout.J2WDragTopLayoutNew;
import j2w.team.common.widget.percentlayout.PercentLinearLayout;

/**
 * The type bound lets inject and reset write the package-private fields of StoreDetailsActivity or
 * of any subclass of it.
 */
public class StoreDetailsActivity$$ViewInjector<T extends StoreDetailsActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object view) {

        // Each lookup both requires the view and casts it. A missing id or a view that is not a
        // RelativeLayout fails here, before any later field is set.
        target.rl_main = (RelativeLayout) finder.castView((View) finder.findRequiredView(view, R.id.rl_main, "field 'rl_main'"), R.id.rl_main, "field 'rl_main'");
        // The view is held in a local because it is used twice: it is cast into the field and it
        // is given a click listener. The message names both the field and onclickView, so a
        // missing view reports both uses.
        View _ll_error_back = (View) finder.findRequiredView(view, R.id.ll_error_back, "field 'll_error_back' and method 'onclickView'");
        target.ll_error_back = (LinearLayout) finder.castView(_ll_error_back, R.id.ll_error_back, "field 'll_error_back'");
        // The description strings show that all seven click bindings are meant for the target's
        // onclickView, which sorts the clicks by view id. Each listener is built from this
        // injector and the target.
        _ll_error_back.setOnClickListener(new ErrorBackClickListener(this, target));
        target.dragLayout = (J2WDragTopLayoutNew) finder.castView((View) finder.findRequiredView(view, R.id.drag_layout_product_detail, "field 'dragLayout'"), R.id.drag_layout_product_detail, "field 'dragLayout'");
        View _rl_call = (View) finder.findRequiredView(view, R.id.rl_call, "field 'rl_call' and method 'onclickView'");
        target.rl_call = (RelativeLayout) finder.castView(_rl_call, R.id.rl_call, "field 'rl_call'");
        _rl_call.setOnClickListener(new AlphaAnimatorListener(this, target));

        target.iv_back_actionbar = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_back_actionbar, "field 'iv_back_actionbar'"), R.id.iv_back_actionbar, "field 'iv_back_actionbar'");
        target.iv_back_actionbar_black = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_back_actionbar_black, "field 'iv_back_actionbar_black'"), R.id.iv_back_actionbar_black, "field 'iv_back_actionbar_black'");
        target.iv_menu = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_menu, "field 'iv_menu'"), R.id.iv_menu, "field 'iv_menu'");
        target.iv_menu_black = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_menu_black, "field 'iv_menu_black'"), R.id.iv_menu_black, "field 'iv_menu_black'");
        target.iv_call = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_call, "field 'iv_call'"), R.id.iv_call, "field 'iv_call'");
        target.iv_call_black = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_call_black, "field 'iv_call_black'"), R.id.iv_call_black, "field 'iv_call_black'");
        // action_bg is declared as a plain View, so no castView is needed and only the presence of
        // the id is checked.
        target.action_bg = (View) finder.findRequiredView(view, R.id.action_bg, "field 'action_bg'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // header is also a plain View, so the found object is stored as it is and then given its
        // listener.
        View _header = (View) finder.findRequiredView(view, R.id.header, "field 'header' and method 'onclickView'");
        target.header = _header;
        _header.setOnClickListener(new FilterHideListener(this, target));

        target.iv_photo = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_photo, "field 'iv_photo'"), R.id.iv_photo, "field 'iv_photo'");
        target.iv_black = (ImageView) finder.castView((View) finder.findRequiredView(view, R.id.iv_black, "field 'iv_black'"), R.id.iv_black, "field 'iv_black'");
        target.tv_photo_number = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.tv_photo_number, "field 'tv_photo_number'"), R.id.tv_photo_number, "field 'tv_photo_number'");
        target.tv_location = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.tv_location, "field 'tv_location'"), R.id.tv_location, "field 'tv_location'");
        target.tv_evaluate = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.tv_evaluate, "field 'tv_evaluate'"), R.id.tv_evaluate, "field 'tv_evaluate'");
        target.tv_storename = (TextView) finder.castView((View) finder.findRequiredView(view, R.id.tv_storename, "field 'tv_storename'"), R.id.tv_storename, "field 'tv_storename'");
        target.rat_scroe = (RatingBar) finder.castView((View) finder.findRequiredView(view, R.id.rat_scroe, "field 'rat_scroe'"), R.id.rat_scroe, "field 'rat_scroe'");
        View _ll_self_support = (View) finder.findRequiredView(view, R.id.ll_self_support, "field 'll_self_support' and method 'onclickView'");
        target.ll_self_support = (PercentLinearLayout) finder.castView(_ll_self_support, R.id.ll_self_support, "field 'll_self_support'");
        // ll_self_support must be a PercentLinearLayout. The three bindings after this one attach
        // listeners without storing the views in fields.
        _ll_self_support.setOnClickListener(new SelfSupportClickListener(this, target));

        ((View) finder.findRequiredView(view, R.id.rl_menu, "method 'onclickView'")).setOnClickListener(new MenuClickListener(this, target));
        ((View) finder.findRequiredView(view, R.id.rl_back, "method 'onclickView'")).setOnClickListener(new BackClickListener(this, target));
        ((View) finder.findRequiredView(view, R.id.fl_location_container, "method 'onclickView'")).setOnClickListener(new LocationClickListener(this, target));
    }

    /**
     * Clears the 21 fields set by inject so the target no longer holds the views. The listeners
     * attached in inject are left on the views.
     */
    @Override
    public void reset(T target) {
        target.rl_main = null;
        target.ll_error_back = null;
        target.dragLayout = null;
        target.rl_call = null;
        target.iv_back_actionbar = null;
        target.iv_back_actionbar_black = null;
        target.iv_menu = null;
        target.iv_menu_black = null;
        target.iv_call = null;
        target.iv_call_black = null;
        target.action_bg = null;
        target.tv_title = null;
        target.header = null;
        target.iv_photo = null;
        target.iv_black = null;
        target.tv_photo_number = null;
        target.tv_location = null;
        target.tv_evaluate = null;
        target.tv_storename = null;
        target.rat_scroe = null;
        target.ll_self_support = null;
    }

}
