/*
 * Binds the product detail screen's layout views to fields of a ProductDetailsActivity and
 * attaches click listeners to nine of them. inject looks up each view by resource id through the
 * ButterKnife finder, casts it to the field's type and stores it on the target. Where a view also
 * handles clicks, the same temp reference receives a listener built from this injector and the
 * target. reset sets back to null every field that inject assigned. The three views that only take
 * a click listener have no field, so reset leaves them alone.
 */
package com.teldaria.bailumei.j2w.products;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

import j2w.team.common.widget.dragtoplayout.J2WDragTopLayoutNew;

/**
 * The type parameter is bounded by ProductDetailsActivity, so one injector also serves subclasses
 * that inherit the same fields.
 */
public class ProductDetailsActivity$$ViewInjector<T extends ProductDetailsActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// Holds one looked-up view at a time. A lookup result is cast into a field, and may also
		// get a listener, before temp is overwritten by the next lookup.
		View temp;
		// findRequiredView fails when the id is absent from source, and the quoted description
		// goes into that failure message. This one names both the field and the onclickView
		// handler because the view serves as both.
		temp = finder.findRequiredView(source, R.id.ll_error_back, "field 'll_error_back' and method 'onclickView'");
		// castView fails with the given description if the found view is not a LinearLayout. This
		// keeps a layout change from surfacing later as a ClassCastException somewhere else.
		target.ll_error_back = (LinearLayout) finder.castView(temp, R.id.ll_error_back, "field 'll_error_back'");
		((View) temp).setOnClickListener(new ActionbarRightClickListener(this, target));
		temp = finder.findRequiredView(source, R.id.shopPrice, "field 'shopPrice'");
		target.shopPrice = (TextView) finder.castView(temp, R.id.shopPrice, "field 'shopPrice'");
		// tv_buy is both a field and a click target. The listener is attached to temp right after
		// the cast, before temp moves on to the next lookup.
		temp = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onclickView'");
		target.tv_buy = (TextView) finder.castView(temp, R.id.tv_buy, "field 'tv_buy'");
		((View) temp).setOnClickListener(new ActionbarStringRightClickListener(this, target));
		temp = finder.findRequiredView(source, R.id.service_minutes, "field 'service_minutes'");
		target.service_minutes = (TextView) finder.castView(temp, R.id.service_minutes, "field 'service_minutes'");
		// The customer-service row is stored and made clickable here. Whether it is visible is
		// decided later by the activity.
		temp = finder.findRequiredView(source, R.id.rl_customerserver, "field 'rl_customerserver' and method 'onclickView'");
		target.rl_customerserver = (RelativeLayout) finder.castView(temp, R.id.rl_customerserver, "field 'rl_customerserver'");
		((View) temp).setOnClickListener(new ExtraPageSelectListener(this, target));
		// The field is named dragLayout but the resource id is drag_layout_product_detail. The
		// description uses the field name so that a lookup failure points at the Java field.
		temp = finder.findRequiredView(source, R.id.drag_layout_product_detail, "field 'dragLayout'");
		target.dragLayout = (J2WDragTopLayoutNew) finder.castView(temp, R.id.drag_layout_product_detail, "field 'dragLayout'");
		temp = finder.findRequiredView(source, R.id.iv_back_actionbar, "field 'iv_back_actionbar'");
		target.iv_back_actionbar = (ImageView) finder.castView(temp, R.id.iv_back_actionbar, "field 'iv_back_actionbar'");
		temp = finder.findRequiredView(source, R.id.iv_share_actionbar, "field 'iv_share_actionbar'");
		target.iv_share_actionbar = (ImageView) finder.castView(temp, R.id.iv_share_actionbar, "field 'iv_share_actionbar'");
		temp = finder.findRequiredView(source, R.id.iv_favorite_actionbar, "field 'iv_favorite_actionbar'");
		target.iv_favorite_actionbar = (ImageView) finder.castView(temp, R.id.iv_favorite_actionbar, "field 'iv_favorite_actionbar'");
		temp = finder.findRequiredView(source, R.id.iv_back_actionbar_black, "field 'iv_back_actionbar_black'");
		target.iv_back_actionbar_black = (ImageView) finder.castView(temp, R.id.iv_back_actionbar_black, "field 'iv_back_actionbar_black'");
		temp = finder.findRequiredView(source, R.id.iv_share_actionbar_black, "field 'iv_share_actionbar_black'");
		target.iv_share_actionbar_black = (ImageView) finder.castView(temp, R.id.iv_share_actionbar_black, "field 'iv_share_actionbar_black'");
		temp = finder.findRequiredView(source, R.id.iv_favorite_actionbar_black, "field 'iv_favorite_actionbar_black'");
		target.iv_favorite_actionbar_black = (ImageView) finder.castView(temp, R.id.iv_favorite_actionbar_black, "field 'iv_favorite_actionbar_black'");
		// action_bg is a plain View, so the finder result is assigned directly with no castView
		// check.
		temp = finder.findRequiredView(source, R.id.action_bg, "field 'action_bg'");
		target.action_bg = (View) temp;
		// tv_left and tv_right on the next lookup each receive their own listener instance. Each
		// listener is constructed with this injector and the target.
		temp = finder.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onclickView'");
		target.tv_left = (TextView) finder.castView(temp, R.id.tv_left, "field 'tv_left'");
		((View) temp).setOnClickListener(new CompleterClickListener(this, target));
		temp = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onclickView'");
		target.tv_right = (TextView) finder.castView(temp, R.id.tv_right, "field 'tv_right'");
		((View) temp).setOnClickListener(new BackClickListener(this, target));
		// Like action_bg, the indicator views and the separator line are declared as plain View,
		// so they need no type check.
		temp = finder.findRequiredView(source, R.id.indicator_left, "field 'indicator_left'");
		target.indicator_left = (View) temp;
		temp = finder.findRequiredView(source, R.id.indicator_right, "field 'indicator_right'");
		target.indicator_right = (View) temp;
		temp = finder.findRequiredView(source, R.id.ll_indicaotr, "field 'll_indicaotr'");
		target.ll_indicaotr = (View) temp;
		temp = finder.findRequiredView(source, R.id.line_actionbar_down, "field 'line_actionbar_down'");
		target.line_actionbar_down = (View) temp;
		temp = finder.findRequiredView(source, R.id.tv_startPrice_up, "field 'tv_startPrice_up'");
		target.tv_startPrice_up = (TextView) finder.castView(temp, R.id.tv_startPrice_up, "field 'tv_startPrice_up'");
		temp = finder.findRequiredView(source, R.id.tv_shopPrice, "field 'tv_shopPrice'");
		target.tv_shopPrice = (TextView) finder.castView(temp, R.id.tv_shopPrice, "field 'tv_shopPrice'");
		temp = finder.findRequiredView(source, R.id.service_name, "field 'service_name'");
		target.service_name = (TextView) finder.castView(temp, R.id.service_name, "field 'service_name'");
		temp = finder.findRequiredView(source, R.id.tv_salefirst, "field 'tv_salefirst'");
		target.tv_salefirst = (TextView) finder.castView(temp, R.id.tv_salefirst, "field 'tv_salefirst'");
		temp = finder.findRequiredView(source, R.id.service_minutes_up, "field 'service_minutes_up'");
		target.service_minutes_up = (TextView) finder.castView(temp, R.id.service_minutes_up, "field 'service_minutes_up'");
		temp = finder.findRequiredView(source, R.id.tv_tips_1, "field 'tv_tips_1'");
		target.tv_tips_1 = (TextView) finder.castView(temp, R.id.tv_tips_1, "field 'tv_tips_1'");
		temp = finder.findRequiredView(source, R.id.tv_tips_2, "field 'tv_tips_2'");
		target.tv_tips_2 = (TextView) finder.castView(temp, R.id.tv_tips_2, "field 'tv_tips_2'");
		temp = finder.findRequiredView(source, R.id.tv_tips_3, "field 'tv_tips_3'");
		target.tv_tips_3 = (TextView) finder.castView(temp, R.id.tv_tips_3, "field 'tv_tips_3'");
		temp = finder.findRequiredView(source, R.id.tv_tips_4, "field 'tv_tips_4'");
		target.tv_tips_4 = (TextView) finder.castView(temp, R.id.tv_tips_4, "field 'tv_tips_4'");
		temp = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
		target.iv_photo = (ImageView) finder.castView(temp, R.id.iv_photo, "field 'iv_photo'");
		temp = finder.findRequiredView(source, R.id.iv_chooesservice, "field 'iv_chooesservice'");
		target.iv_chooesservice = (ImageView) finder.castView(temp, R.id.iv_chooesservice, "field 'iv_chooesservice'");
		temp = finder.findRequiredView(source, R.id.ll_safe_layout, "field 'll_safe_layout'");
		target.ll_safe_layout = (LinearLayout) finder.castView(temp, R.id.ll_safe_layout, "field 'll_safe_layout'");
		temp = finder.findRequiredView(source, R.id.ll_tips_4, "field 'll_tips_4'");
		target.ll_tips_4 = (LinearLayout) finder.castView(temp, R.id.ll_tips_4, "field 'll_tips_4'");
		temp = finder.findRequiredView(source, R.id.ll_tips_3, "field 'll_tips_3'");
		target.ll_tips_3 = (LinearLayout) finder.castView(temp, R.id.ll_tips_3, "field 'll_tips_3'");
		temp = finder.findRequiredView(source, R.id.ll_tips_2, "field 'll_tips_2'");
		target.ll_tips_2 = (LinearLayout) finder.castView(temp, R.id.ll_tips_2, "field 'll_tips_2'");
		temp = finder.findRequiredView(source, R.id.ll_tips_1, "field 'll_tips_1'");
		target.ll_tips_1 = (LinearLayout) finder.castView(temp, R.id.ll_tips_1, "field 'll_tips_1'");
		temp = finder.findRequiredView(source, R.id.iv_server_type, "field 'iv_server_type'");
		target.iv_server_type = (ImageView) finder.castView(temp, R.id.iv_server_type, "field 'iv_server_type'");
		temp = finder.findRequiredView(source, R.id.ll_product_use, "field 'll_product_use'");
		target.ll_product_use = (LinearLayout) finder.castView(temp, R.id.ll_product_use, "field 'll_product_use'");
		temp = finder.findRequiredView(source, R.id.rl_one_tab, "field 'rl_one_tab'");
		target.rl_one_tab = (RelativeLayout) finder.castView(temp, R.id.rl_one_tab, "field 'rl_one_tab'");
		temp = finder.findRequiredView(source, R.id.service_only_women, "field 'service_only_women'");
		target.service_only_women = (TextView) finder.castView(temp, R.id.service_only_women, "field 'service_only_women'");
		// The last view that is both a field and a click target. After it come three views that
		// exist only to receive listeners.
		temp = finder.findRequiredView(source, R.id.rl_serverdesign_layout, "field 'rl_serverdesign_layout' and method 'onclickView'");
		target.rl_serverdesign_layout = (RelativeLayout) finder.castView(temp, R.id.rl_serverdesign_layout, "field 'rl_serverdesign_layout'");
		((View) temp).setOnClickListener(new InputClickListener(this, target));
		// rl_favorate has no field on the target. The lookup is still required so that a missing
		// view fails here, and the description names only the method.
		temp = finder.findRequiredView(source, R.id.rl_favorate, "method 'onclickView'");
		((View) temp).setOnClickListener(new FilterTabClickListener2(this, target));
		// rl_share, like rl_back below, is looked up only to attach a listener and is never
		// stored.
		temp = finder.findRequiredView(source, R.id.rl_share, "method 'onclickView'");
		((View) temp).setOnClickListener(new HomeView(this, target));
		temp = finder.findRequiredView(source, R.id.rl_back, "method 'onclickView'");
		((View) temp).setOnClickListener(new CategoryTabClickListener2(this, target));
	}

	/**
	 * Clears the target's view references so the activity no longer holds them. The click
	 * listeners attached in inject are not removed here.
	 */
	@Override
	public void reset(T target) {
		// The nulling order follows inject's assignment order, which makes it easy to confirm
		// every stored field is covered. rl_favorate, rl_share and rl_back have no fields and so
		// do not appear.
		target.ll_error_back = null;
		target.shopPrice = null;
		target.tv_buy = null;
		target.service_minutes = null;
		target.rl_customerserver = null;
		target.dragLayout = null;
		target.iv_back_actionbar = null;
		target.iv_share_actionbar = null;
		target.iv_favorite_actionbar = null;
		target.iv_back_actionbar_black = null;
		target.iv_share_actionbar_black = null;
		target.iv_favorite_actionbar_black = null;
		target.action_bg = null;
		target.tv_left = null;
		target.tv_right = null;
		target.indicator_left = null;
		target.indicator_right = null;
		target.ll_indicaotr = null;
		target.line_actionbar_down = null;
		target.tv_startPrice_up = null;
		target.tv_shopPrice = null;
		target.service_name = null;
		target.tv_salefirst = null;
		target.service_minutes_up = null;
		target.tv_tips_1 = null;
		target.tv_tips_2 = null;
		target.tv_tips_3 = null;
		target.tv_tips_4 = null;
		target.iv_photo = null;
		target.iv_chooesservice = null;
		target.ll_safe_layout = null;
		target.ll_tips_4 = null;
		target.ll_tips_3 = null;
		target.ll_tips_2 = null;
		target.ll_tips_1 = null;
		target.iv_server_type = null;
		target.ll_product_use = null;
		target.rl_one_tab = null;
		target.service_only_women = null;
		target.rl_serverdesign_layout = null;
	}

}
