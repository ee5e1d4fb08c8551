/*
 * Fills one row of a coupon picker from a ModelCoupon.Datum. init binds the fields to the row
 * view; then bindData casts each item and passes it to fillCoupon. fillCoupon sets the amount, the
 * title, the new badge and the status marks. It shows a check when the coupon's code equals the
 * code given at construction. It formats the expiry with the shared date formatter and rebuilds
 * one info line per display string.
 */
package com.teldaria.bailumei.j2w.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon.Datum;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

import java.text.SimpleDateFormat;

public class CouponChooesAdapter extends J2WAdapterItem {

    @Override
    public void bindData(Object item, int position, int count) {
        fillCoupon((Datum) item, position, count);
    }

    private final Context context;
    @InjectView(R.id.coupon_money_mark)
    TextView couponMoneyMark;
    @InjectView(R.id.coupon_money)
    TextView couponMoney;
    @InjectView(R.id.coupon_name)
    TextView couponName;
    @InjectView(R.id.coupon_is_new)
    ImageView couponIsNew;
    @InjectView(R.id.coupon_status)
    ImageView couponStatus;
    @InjectView(R.id.coupon_is_end)
    TextView couponIsEnd;
    @InjectView(R.id.coupon_is_choiced)
    ImageView couponIsChoiced;
    @InjectView(R.id.coupon_time)
    TextView couponTime;
    @InjectView(R.id.ll_info_main)
    LinearLayout ll_info_main;

    /**
     * Code of the coupon already chosen; a null value matches no coupon, because String.equals
     * returns false for null.
     */
    private String selectedCode;

    public CouponChooesAdapter(Context context, SimpleDateFormat dateFormat, String selectedCode) {
        this.dateFormat = dateFormat;
        this.context = context;
        this.selectedCode = selectedCode;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_coupons_chooes;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    private final SimpleDateFormat dateFormat;

    /**
     * 创建优惠券模板
     * 
     * @param coupon
     */
    public void fillCoupon(Datum coupon, int position, int count) {

        couponMoney.setText(coupon.moneyStr);
        couponName.setText(coupon.title);
        // A readStatus of 0 shows the new badge; any other value hides it.
        couponIsNew.setVisibility(coupon.readStatus == 0 ? View.VISIBLE : View.GONE);
        // Statuses 1 and 10 hide the status image, while -1 and 2 show it with yiguoqi or
        // yishiyong; only 10 shows couponIsEnd. Any other status leaves both views as an earlier
        // bind set them.
        switch (coupon.status) {
            case 1:
                couponIsEnd.setVisibility(View.GONE);
                couponStatus.setVisibility(View.GONE);
                break;
            case -1:
                couponIsEnd.setVisibility(View.GONE);
                couponStatus.setBackgroundResource(R.drawable.yiguoqi);
                couponStatus.setVisibility(View.VISIBLE);
                break;
            case 2:
                couponIsEnd.setVisibility(View.GONE);
                couponStatus.setBackgroundResource(R.drawable.yishiyong);
                couponStatus.setVisibility(View.VISIBLE);
                break;
            case 10:
                couponIsEnd.setVisibility(View.VISIBLE);
                couponStatus.setVisibility(View.GONE);
                break;
        }
        couponIsChoiced.setVisibility(coupon.code.equals(selectedCode) ? View.VISIBLE : View.GONE);
        couponTime.setText(context.getString(R.string.Valid_period_to_maohao,
                dateFormat.format(coupon.expireTime)));
        // Clearing first keeps info lines from an earlier bind from piling up; two display strings
        // give exactly two inflated lines.
        ll_info_main.removeAllViews();
        for (int i = 0; i < coupon.couponDisplayInfo.size(); i++) {
            View view = View.inflate(context, R.layout.new_coupon_item_info, null);
            TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
            tv_info.setText(coupon.couponDisplayInfo.get(i));
            ll_info_main.addView(view);
        }
    }

}
