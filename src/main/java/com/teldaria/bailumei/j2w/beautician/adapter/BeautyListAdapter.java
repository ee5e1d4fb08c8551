/*
 * List item for one beautician: bindData fills the avatar, name, level, stars, distance, visit
 * count, three scores and a price, and a tap on the row or the appointment button opens the next
 * fragment. Whether a product was passed to the constructor decides both halves. With a product
 * the price shows the item's total and the tap opens AppointmentListFragment; without one the
 * price shows a min–max range and the tap opens BeautyDetailListFragment. The datum from the last
 * non-null bind is kept for the click.
 */
package com.teldaria.bailumei.j2w.beautician.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.core.http.MTHttpUrl;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyDetailListFragment;
import com.teldaria.bailumei.j2w.beautician.fragment.BeautyListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.fragment.AppointmentListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.util.MTUIUtils;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import org.apache.commons.lang.StringUtils;

/**
 * Description: 美容师列表项
 * 
 */
public class BeautyListAdapter extends J2WAdapterItem<ModelBeauty.Datum> {

    // 美容师头像
    @InjectView(R.id.avatar)
    ImageView avatar;
    // 名字
    @InjectView(R.id.name)
    TextView name;
    // 等級
    @InjectView(R.id.level)
    TextView level;
    // 等級图标
    @InjectView(R.id.level_icon)
    RatingBar level_icon;
    // 距离
    @InjectView(R.id.distance)
    TextView distance;
    // 分割图标
    @InjectView(R.id.imageView2)
    ImageView imageView;
    // 服务次数
    @InjectView(R.id.service_times)
    TextView service_times;
    // 专业分
    @InjectView(R.id.major)
    TextView major;
    // 守时分
    @InjectView(R.id.punctuality)
    TextView punctuality;
    // 沟通分
    @InjectView(R.id.communication)
    TextView communication;
    // 价格
    @InjectView(R.id.price)
    TextView price;
    // 立即点击预约
    @InjectView(R.id.appointment)
    TextView appointment;
    /**
     * Null or not, this selects the price format and which fragment a tap opens.
     */
    private ModelProduct.Datum modelProduct;
    /**
     * Set only by bindData with a non-null datum; it stays null if none was bound, and that value
     * is what onClick passes on.
     */
    private ModelBeauty.Datum beauty;
    private BeautyListFragment fragment;
    /**
     * Extras passed unchanged into whichever fragment onClick opens.
     */
    private Bundle args;
    private Context mContext;

    public BeautyListAdapter(Context context, BeautyListFragment fragment, ModelProduct.Datum modelProduct, Bundle args) {
        this.modelProduct = modelProduct;
        this.fragment = fragment;
        this.mContext = context;
        this.args = args;
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_beauty_item;
    }

    @Override
    public void init(View view) {
        // Binds the fields through the generated view injector; this must run before bindData
        // touches any view.
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(ModelBeauty.Datum beautyInfo, int position) {
        // A null datum leaves the item's views and beauty as they were.
        if (beautyInfo != null) {
            this.beauty = beautyInfo;
            String headUrl = beautyInfo.imagesList;
            if (StringUtils.isNotEmpty(headUrl)) {
                // Image paths are relative and get the IMAGEAUTH prefix; an empty path shows the
                // default avatar.
                J2WHelper.getPicassoHelper().load(MTHttpUrl.IMAGEAUTH.concat(headUrl))
                        .placeholder(R.drawable.img_default_beautician_head)
                        .error(R.drawable.img_default_beautician_head).into(avatar);
            } else {
                // Loading a null path makes Picasso show only the placeholder, which also replaces
                // an avatar left from an earlier bind.
                J2WHelper.getPicassoHelper().load((String) null).placeholder(R.drawable.img_default_beautician_head).into(avatar);
            }
            name.setText(beautyInfo.name);
            // Levels 0 and 1 pick their own labels; every other value, negatives included, falls
            // to beauty_star.
            if (beautyInfo.level == 0) {
                level.setText(mContext.getResources().getString(R.string.beauty_high));
            } else if (beautyInfo.level == 1) {
                level.setText(mContext.getResources().getString(R.string.beauty_senior));
            } else {
                level.setText(mContext.getResources().getString(R.string.beauty_star));
            }
            // score sets how many stars the bar draws, not how many are filled.
            level_icon.setNumStars(beautyInfo.score);
            // Appending an empty string gives the distance's text form; the distance and the
            // divider hide only when that text is empty.
            if ((beautyInfo.distance + "").equals("")) {
                distance.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
            } else {
                distance.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.VISIBLE);
                distance.setText(MTUIUtils.getString(R.string.beauty_distance, beautyInfo.distance + ""));
            }
            service_times.setText("已服务" + beautyInfo.serviceNum + "次");
            major.setText("专业:" + beautyInfo.proScore + "分");
            punctuality.setText("守时:" + beautyInfo.ktimeScore + "分");
            communication.setText("沟通:" + beautyInfo.attiScore + "分");
            if (modelProduct == null) {
                // The price-label prefix goes only before the minimum, so the range reads prefix,
                // min, dash, max.
                String tempPriceMin = MTUIUtils.getString(R.string.beauty_price_text)
                        + MTUIUtils.getString(R.string.sum_money_text, Double.valueOf(beautyInfo.minPrice));
                String tempPriceMax = MTUIUtils.getString(R.string.sum_money_text, Double.valueOf(beautyInfo.maxPrice));
                // Drops an all-zero decimal from the formatted amounts, so a whole price like 128.0 prints
                // without the decimal.
                String realPriceMin = tempPriceMin.replaceAll("\\.0+(?!\\d)", "");
                // The lookahead keeps partial decimals: in 12.50 the zero does not follow the dot
                // directly, and in 12.05 the zero run is followed by a digit, so both stay
                // unchanged.
                String realPriceMax = tempPriceMax.replaceAll("\\.0+(?!\\d)", "");
                price.setText(realPriceMin + "-" + realPriceMax);
            } else {
                // With a product, the single total replaces the range and gets the same
                // zero-decimal stripping.
                String realPriceTotal = (MTUIUtils.getString(R.string.beauty_price_text) + MTUIUtils.getString(
                        R.string.sum_money_text, Double.valueOf(beautyInfo.totalMoney))).replaceAll("\\.0+(?!\\d)", "");
                price.setText(realPriceTotal);
            }
        }
    }

    /**
     * 点击选择当前的美容师信息
     */
    @OnClick({ R.id.appointment,R.id.ll_item })
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("beauty", beauty);

        // Both branches place the fragment in android.R.id.content under its class name as a tag
        // and pass it the bound beauty and args; only the product branch also passes modelProduct.
        if (modelProduct != null) {
            J2WHelper.commitBackStackFragment(android.R.id.content,
                    AppointmentListFragment.getInstance(beauty, modelProduct, args),
                    "AppointmentListFragment");
        } else {
            J2WHelper.commitBackStackFragment(android.R.id.content,
                    BeautyDetailListFragment.getInstance(beauty, args),
                    "BeautyDetailListFragment");
        }
    }

}
