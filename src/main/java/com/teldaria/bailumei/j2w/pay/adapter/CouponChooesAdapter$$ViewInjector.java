/*
 * Binds the nine views of a coupon row to CouponChooesAdapter's fields and clears them again.
 * inject looks up each id in source as a required view, casts it to the field's type and assigns
 * it; the text passed with each lookup names the field in error messages. reset sets every field
 * back to null so the row holder stops referencing the views. inject must run before the adapter
 * fills a row, since fillCoupon uses every field without null checks.
 */
package com.teldaria.bailumei.j2w.pay.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.teldaria.bailumei.R;

public class CouponChooesAdapter$$ViewInjector<T extends CouponChooesAdapter> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder f, final T t, Object source) {
        // The same id appears in both calls: once to find the view and once to report a failed
        // cast.
        t.couponMoneyMark = f.castView((View) f.findRequiredView(source, R.id.coupon_money_mark,
                "field 'couponMoneyMark'"), R.id.coupon_money_mark, "field 'couponMoneyMark'");
        t.couponMoney = f.castView((View) f
                .findRequiredView(source, R.id.coupon_money, "field 'couponMoney'"), R.id.coupon_money,
                "field 'couponMoney'");
        t.couponName = f.castView((View) f
                .findRequiredView(source, R.id.coupon_name, "field 'couponName'"),
                R.id.coupon_name, "field 'couponName'");
        t.couponIsNew = f.castView(
                (View) f.findRequiredView(source, R.id.coupon_is_new, "field 'couponIsNew'"),
                R.id.coupon_is_new, "field 'couponIsNew'");
        t.couponStatus = f.castView(
                (View) f.findRequiredView(source, R.id.coupon_status, "field 'couponStatus'"),
                R.id.coupon_status, "field 'couponStatus'");
        t.couponIsEnd = f.castView(
                (View) f.findRequiredView(source, R.id.coupon_is_end, "field 'couponIsEnd'"),
                R.id.coupon_is_end, "field 'couponIsEnd'");
        t.couponIsChoiced = f.castView(
                (View) f.findRequiredView(source, R.id.coupon_is_choiced, "field 'couponIsChoiced'"),
                R.id.coupon_is_choiced, "field 'couponIsChoiced'");
        t.couponTime = f.castView(
                (View) f.findRequiredView(source, R.id.coupon_time, "field 'couponTime'"),
                R.id.coupon_time, "field 'couponTime'");
        t.ll_info_main = f.castView(
                (View) f.findRequiredView(source, R.id.ll_info_main, "field 'll_info_main'"),
                R.id.ll_info_main, "field 'll_info_main'");
    }

    @Override
    public void reset(T t) {

        // Each field set in inject is cleared here, so a new field must be added in both places.
        t.couponMoneyMark = null;
        t.couponMoney = null;
        t.couponName = null;
        t.couponIsNew = null;
        t.couponStatus = null;
        t.couponIsEnd = null;
        t.couponIsChoiced = null;
        t.couponTime = null;
        t.ll_info_main = null;

    }
}
