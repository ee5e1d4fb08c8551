/*
 * Renders one coupon in a list with its amount, title, extra info lines, expiry date, an unread
 * marker and a state badge. The constructor fixes the list type, screen width and context for
 * every row built from it. init binds the views, and bindData fills them for each coupon. A Date
 * and a SimpleDateFormat are kept per item and reused across binds rather than created for each
 * coupon.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.model.ModelCoupon;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponListAdapterItem extends J2WAdapterItem<ModelCoupon.Datum> {

    @InjectView(R.id.coupon_money) TextView couponMoney;
    @InjectView(R.id.coupon_money_mark) TextView couponMoneyMark;
    @InjectView(R.id.coupon_name) TextView couponName;
    @InjectView(R.id.coupon_is_new) ImageView couponIsNew;
    @InjectView(R.id.coupon_time) TextView couponTime;
    @InjectView(R.id.coupon_is_end) TextView couponIsEnd;
    @InjectView(R.id.coupon_status) ImageView couponStatus;
    @InjectView(R.id.ll_info_main)
     LinearLayout ll_info_main;

    /**
     * Reused by bindData, which overwrites its time with each coupon's expiry.
     */
    private Date mDate = new Date();
    /**
     * The list type given at construction, which the bindData parameter of the same name does not
     * replace.
     */
    private int type;
    private int screenWidth;
    private int colorGray;
    private SimpleDateFormat mFormat = new SimpleDateFormat();

    private Context mContext;


    @Override
    public int getItemLayout() {
        return R.layout.new_coupon_item;
    }

    /**
     * Hidden so that every item is built with the context, width and type that bindData relies on.
     */
    private CouponListAdapterItem(){}

    public CouponListAdapterItem(Context context, int mScreenWidth, int mType) {
        this.type = mType;
        this.screenWidth = mScreenWidth;
        this.mContext = context;
        // Resolved once here, so each bind only applies the stored colour.
        this.colorGray = J2WHelper.getInstance().getResources().getColor(R.color.color_999999);
    }

    @Override
    public void init(View v) {
        ButterKnife.inject(this, v);
    }


    @Override
    public void bindData(ModelCoupon.Datum data, int position, int type) {


        // list type 2 shows its coupons greyed out
        if(this.type == 2){
            couponMoney.setTextColor(colorGray);
            couponMoneyMark.setTextColor(colorGray);
            couponName.setTextColor(colorGray);
            couponTime.setTextColor(colorGray);
            couponIsEnd.setTextColor(colorGray);
        }

        List<String> couponDisplayInfo = data.couponDisplayInfo;
        // Rows are reused, so the previous coupon's info lines are removed before one line per
        // string is inflated and appended.
        ll_info_main.removeAllViews();
        for(int i = 0; i< couponDisplayInfo.size(); i++){
            String s = couponDisplayInfo.get(i);
            View infoView = View.inflate(mContext, R.layout.new_coupon_item_info, null);
            TextView  tv_info = (TextView)infoView.findViewById(R.id.tv_info);
            tv_info.setText(s);
            ll_info_main.addView(infoView);
        }


        // Sets the amount's text size in sp. Narrow screens (480 or less) always use 42. Wider
        // screens use 58 unless the amount string has four or more characters, so at width 720
        // "50" gives 58 while "1000" gives 42.
        if(screenWidth <= 480){
            couponMoney.setTextSize(42);
        }else{
            if(data.moneyStr.length() >= 4){
                couponMoney.setTextSize(42);
            }else{
                couponMoney.setTextSize(58);
            }
        }
        couponMoney.setText(data.moneyStr);
        couponName.setText(data.title);

        //未读
        if (data.readStatus == 0) {
            couponIsNew.setVisibility(View.VISIBLE);
        } else {
            couponIsNew.setVisibility(View.GONE);
        }

        // 过期时间
        mFormat.applyPattern(J2WHelper.getInstance().getString(R.string.date_day));
        // expireTime is read as milliseconds since the epoch, as Date.setTime expects.
        mDate.setTime(data.expireTime);
        couponTime.setText("有效期至：" + mFormat.format(mDate));

        if(data.status == 10){
            //即将过期
            couponIsEnd.setVisibility(View.VISIBLE);
            couponStatus.setVisibility(View.GONE);
        }else if(data.status == -1){
            //已过期
            couponIsEnd.setVisibility(View.GONE);
            couponStatus.setBackgroundResource(R.drawable.yiguoqi);
            couponStatus.setVisibility(View.VISIBLE);
        }else if(data.status == 2){
            //已使用
            couponIsEnd.setVisibility(View.GONE);
            couponStatus.setBackgroundResource(R.drawable.yishiyong);
            couponStatus.setVisibility(View.VISIBLE);
        }else if(data.status == 1){
            couponIsEnd.setVisibility(View.GONE);
            couponStatus.setVisibility(View.GONE);
        }
    }

}
