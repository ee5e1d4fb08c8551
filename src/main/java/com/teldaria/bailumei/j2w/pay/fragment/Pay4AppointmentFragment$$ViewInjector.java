/*
 * Wires Pay4AppointmentFragment's views. Each required view is found in source, cast and stored on
 * the target field of the same role. Three tappable rows get click listeners whose description
 * names onItemViewClick. reset nulls every field that inject assigned, so the fragment keeps no
 * views after teardown.
 */
package com.teldaria.bailumei.j2w.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class Pay4AppointmentFragment$$ViewInjector<T extends Pay4AppointmentFragment> implements ButterKnife.Injector<T>{

	@Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_storename, "field 'tv_storename'");
        target.tv_storename = finder.castView(view, R.id.tv_storename, "field 'tv_storename'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_package_count, "field 'tv_package_count'");
        target.tv_package_count = finder.castView(view, R.id.tv_package_count, "field 'tv_package_count'");
        view = finder.findRequiredView(source, R.id.tv_package_title, "field 'tv_package_title'");
        target.tv_package_title = finder.castView(view, R.id.tv_package_title, "field 'tv_package_title'");
        view = finder.findRequiredView(source, R.id.ll_package, "field 'll_package'");
        target.ll_package = finder.castView(view, R.id.ll_package, "field 'll_package'");
        // The field tv_coupon_count is bound to the view with id tv_coupon_red_point. Field and id
        // names differ here, so both this line and the @InjectView in the fragment must change
        // together.
        view = finder.findRequiredView(source, R.id.tv_coupon_red_point, "field 'tv_coupon_count'");
        target.tv_coupon_count = finder.castView(view, R.id.tv_coupon_red_point, "field 'tv_coupon_count'");
        view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tv_coupon_title'");
        target.tv_coupon_title = finder.castView(view, R.id.tv_coupon_title, "field 'tv_coupon_title'");
        view = finder.findRequiredView(source, R.id.tv_firstsale_title, "field 'tv_firstsale_title'");
        target.tv_firstsale_title = finder.castView(view, R.id.tv_firstsale_title, "field 'tv_firstsale_title'");
        view = finder.findRequiredView(source, R.id.tv_firstsale_nomey, "field 'tv_firstsale_nomey'");
        target.tv_firstsale_nomey = finder.castView(view, R.id.tv_firstsale_nomey, "field 'tv_firstsale_nomey'");
        view = finder.findRequiredView(source, R.id.ll_firstsale, "field 'll_firstsale'");
        target.ll_firstsale = finder.castView(view, R.id.ll_firstsale, "field 'll_firstsale'");
        view = finder.findRequiredView(source, R.id.tv_buttom_text, "field 'tv_buttom_text'");
        target.tv_buttom_text = finder.castView(view, R.id.tv_buttom_text, "field 'tv_buttom_text'");
        // The three clickable rows are looked up only to attach listeners. No field holds them, so
        // reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.lll_package, "method 'onItemViewClick'");
        view.setOnClickListener(new PayPackageClickListener(this, target));
        view = finder.findRequiredView(source, R.id.lll_coupon, "method 'onItemViewClick'");
        view.setOnClickListener(new PayCouponClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_pay, "method 'onItemViewClick'");
        // Each listener gets this injector and the target; the fragment's @OnClick method tells
        // the rows apart by view id.
        view.setOnClickListener(new PayButtonClickListener(this, target));
    }


	@Override
    public void reset(T target) {
        // Nulls the same eleven fields assigned in inject. A field added there needs a matching
        // line here.
        target.tv_storename = null;
        target.tv_price = null;
        target.tv_package_count = null;
        target.tv_package_title = null;
        target.ll_package = null;
        target.tv_coupon_count = null;
        target.tv_coupon_title = null;
        target.tv_firstsale_title = null;
        target.tv_firstsale_nomey = null;
        target.ll_firstsale = null;
        target.tv_buttom_text = null;
    }

}
