/*
 * Binds the activity's annotated view fields to views found in a source, attaches click listeners,
 * and clears those fields again on reset. inject looks up each id with findRequiredView, casts it
 * to the field's declared type with castView, and stores it on the target. The quoted description
 * strings are what the finder reports when a lookup or cast fails. reset nulls exactly the fields
 * that inject assigns, so inject must run before the target reads any of them, and reset only
 * after the views are no longer needed.
 */
package com.teldaria.bailumei.j2w.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.view.AutoChangeRelativeLayout;

/**
 * Generic over the target type so one injector serves SearchResultAcitivty and any subclass; the
 * direct field assignments below compile only because those fields are not private and share this
 * package.
 */
public class SearchResultAcitivty$$ViewInjector<T extends SearchResultAcitivty> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// Every assignment follows the same two steps: findRequiredView fails for an id that is
		// absent from the source, and castView checks the view against the field type, so a layout
		// without one of these ids fails here instead of at first use.
		target.tv_search = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
		target.tv_category = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_category, "field 'tv_category'"), R.id.tv_category, "field 'tv_category'");
		target.tv_duration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration, "field 'tv_duration'");
		target.tv_orderby = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_orderby, "field 'tv_orderby'"), R.id.tv_orderby, "field 'tv_orderby'");
		target.tv_filter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter, "field 'tv_filter'"), R.id.tv_filter, "field 'tv_filter'");
		target.iv_category_arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_category_arrow, "field 'iv_category_arrow'"), R.id.iv_category_arrow, "field 'iv_category_arrow'");
		target.iv_duration_arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_duration_arrow, "field 'iv_duration_arrow'"), R.id.iv_duration_arrow, "field 'iv_duration_arrow'");
		target.iv_orderby_arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_orderby_arrow, "field 'iv_orderby_arrow'"), R.id.iv_orderby_arrow, "field 'iv_orderby_arrow'");
		target.iv_filter_arrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_filter_arrow, "field 'iv_filter_arrow'"), R.id.iv_filter_arrow, "field 'iv_filter_arrow'");
		// view_transparent is declared as a plain View, so no castView is needed; the local
		// variable view is reused below for tv_filter_completer, which is both a field and a click
		// target.
		View view = (View) finder.findRequiredView(source, R.id.view_transparent, "field 'view_transparent' and method 'onItemViewClick'");
		target.view_transparent = view;
		// The listener is built with this injector and the target, so it keeps a reference to the
		// activity for as long as the view keeps the listener.
		view.setOnClickListener(new ExtraPageSelectListener(this, target));
		target.ll_filtercontent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filtercontent, "field 'll_filtercontent'"), R.id.ll_filtercontent, "field 'll_filtercontent'");
		target.ll_loaction_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_loaction_content, "field 'll_loaction_content'"), R.id.ll_loaction_content, "field 'll_loaction_content'");
		target.ll_location_filter_left = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_location_filter_left, "field 'll_location_filter_left'"), R.id.ll_location_filter_left, "field 'll_location_filter_left'");
		target.lv_location_filter_right = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_location_filter_right, "field 'lv_location_filter_right'"), R.id.lv_location_filter_right, "field 'lv_location_filter_right'");
		target.ll_orderby_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_orderby_content, "field 'll_orderby_content'"), R.id.ll_orderby_content, "field 'll_orderby_content'");
		target.ll_orderby = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_orderby, "field 'll_orderby'"), R.id.ll_orderby, "field 'll_orderby'");
		target.ll_category_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_category_content, "field 'll_category_content'"), R.id.ll_category_content, "field 'll_category_content'");
		target.ll_category = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_category, "field 'll_category'"), R.id.ll_category, "field 'll_category'");
		target.tv_filter_totalcount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter_totalcount, "field 'tv_filter_totalcount'"), R.id.tv_filter_totalcount, "field 'tv_filter_totalcount'");
		target.ll_filter_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_filter_content, "field 'll_filter_content'"), R.id.ll_filter_content, "field 'll_filter_content'");
		target.acrl_server = (AutoChangeRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.acrl_server, "field 'acrl_server'"), R.id.acrl_server, "field 'acrl_server'");
		target.acrl_price = (AutoChangeRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.acrl_price, "field 'acrl_price'"), R.id.acrl_price, "field 'acrl_price'");
		view = (View) finder.findRequiredView(source, R.id.tv_filter_completer, "field 'tv_filter_completer' and method 'onItemViewClick'");
		// The cast is applied to the view already found, so the same View instance receives both
		// the field assignment and the listener.
		target.tv_filter_completer = (TextView) finder.castView(view, R.id.tv_filter_completer, "field 'tv_filter_completer'");
		// The six views after this one are looked up only to attach a listener; none is stored on
		// the target, so reset has nothing to clear for them.
		view.setOnClickListener(new CompleterClickListener(this, target));
		((View) finder.findRequiredView(source, R.id.actionbar_left, "method 'onItemViewClick'")).setOnClickListener(new BackClickListener(this, target));
		((View) finder.findRequiredView(source, R.id.ll_input, "method 'onItemViewClick'")).setOnClickListener(new InputClickListener(this, target));
		((View) finder.findRequiredView(source, R.id.ll_filter_tab, "method 'onItemViewClick'")).setOnClickListener(new FilterTabClickListener2(this, target));
		((View) finder.findRequiredView(source, R.id.ll_orderby_tab, "method 'onItemViewClick'")).setOnClickListener(new HomeView(this, target));
		((View) finder.findRequiredView(source, R.id.ll_category_tab, "method 'onItemViewClick'")).setOnClickListener(new CategoryTabClickListener2(this, target));
		((View) finder.findRequiredView(source, R.id.ll_location_tab, "method 'onItemViewClick'")).setOnClickListener(new LocationTabClickListener2(this, target));
	}

	/**
	 * reset only nulls fields; the click listeners set in inject stay attached to their views.
	 */
	@Override
	public void reset(T target) {
		target.tv_search = null;
		target.tv_category = null;
		target.tv_duration = null;
		target.tv_orderby = null;
		target.tv_filter = null;
		target.iv_category_arrow = null;
		target.iv_duration_arrow = null;
		target.iv_orderby_arrow = null;
		target.iv_filter_arrow = null;
		target.view_transparent = null;
		target.ll_filtercontent = null;
		target.ll_loaction_content = null;
		target.ll_location_filter_left = null;
		target.lv_location_filter_right = null;
		target.ll_orderby_content = null;
		target.ll_orderby = null;
		target.ll_category_content = null;
		target.ll_category = null;
		target.tv_filter_totalcount = null;
		target.ll_filter_content = null;
		target.acrl_server = null;
		target.acrl_price = null;
		target.tv_filter_completer = null;
	}
}
