/*
 * Renders a row of two product cards and opens the native product detail screen for the tapped
 * card. Each card shows a cover image, an optional tag badge, a name, tag text, service time, a
 * price and a struck-through market price. bindData saves the row model in datum and fills both
 * cards; the left product is required, while a null right product hides the right card.
 * onLeftClick and onRightClick feed onItemClick, which reads datum and passes the chosen product's
 * ids to V3ProductDetailsActivityNew. The views are bound in init, before any bindData call.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.V3ModelProductItem;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.Calendar;

public class V3ProductListAdapterItem extends J2WAdapterItem<V3ModelProductItem> {
    @InjectView(R.id.name_left)
    TextView name_left;

    @InjectView(R.id.old_price_left)
    TextView old_price_left;

    @InjectView(R.id.price_left)
    TextView price_left;

    @InjectView(R.id.tv_tag_left)
    TextView tv_tag_left;

    @InjectView(R.id.service_minutes_left)
    TextView service_minutes_left;

    @InjectView(R.id.iv_tag_left)
    SelectableRoundedImageView iv_tag_left;

    @InjectView(R.id.image_left)
    SelectableRoundedImageView image_left;

    @InjectView(R.id.name_right)
    TextView name_right;

    @InjectView(R.id.old_price_right)
    TextView old_price_right;

    @InjectView(R.id.price_right)
    TextView price_right;

    @InjectView(R.id.tv_tag_right)
    TextView tv_tag_right;

    @InjectView(R.id.service_minutes_right)
    TextView service_minutes_right;

    @InjectView(R.id.iv_tag_right)
    SelectableRoundedImageView iv_tag_right;

    @InjectView(R.id.image_right)
    SelectableRoundedImageView image_right;

    @InjectView(R.id.view_down)
    View view_down;
    
    @InjectView(R.id.ll_left)
    LinearLayout ll_left;
    
    @InjectView(R.id.ll_right)
    LinearLayout ll_right;
    
    /**
     * Row model from the latest non-null bindData; onItemClick reads it to pick the ids of the
     * tapped product.
     */
    V3ModelProductItem datum;

    Context context;
    
    boolean isHome;
    

    /**
     * Stores the context and the isHome flag; the one-argument constructor passes false for
     * isHome.
     */
    public V3ProductListAdapterItem(Context context, boolean isHome) {
    	this.context = context;
    	this.isHome = isHome;
	}

    public V3ProductListAdapterItem(Context context) {
    	this(context, false);
	}
    
    @Override
    public int getItemLayout() {
        return R.layout.v3_item;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(V3ModelProductItem datum, int position, int count) {
    	// A null row returns before anything is set, so the views keep whatever the previous bind
    	// showed.
    	if(datum == null) {
    		return;
    	}
    	
        this.datum = datum;
        ModelProduct.Datum datum_left = datum.datum_left;
        ModelProduct.Datum datum_right = datum.datum_right;
        // Rounds only the top two corners of each cover by 5 dp, while the tag badge gets only its
        // top-right corner rounded. The arguments run top-left, top-right, bottom-left,
        // bottom-right.
        image_right.setCornerRadiiDP(5, 5, 0, 0);
        image_left.setCornerRadiiDP(5, 5, 0, 0);

        iv_tag_left.setCornerRadiiDP(0, 5, 0, 0);
        iv_tag_right.setCornerRadiiDP(0, 5, 0, 0);

        if (!TextUtils.isEmpty(datum_left.headPic)) {
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(datum_left.headPic)).error(R.drawable.tx)
                    .placeholder(R.drawable.tx).into(image_left);
        } else {
            // A null path cancels any pending Picasso load into this view and shows the
            // placeholder, which clears a recycled card's old image.
            J2WHelper.getPicassoHelper().load((String) null).placeholder(R.drawable.tx).into(image_left);
        }
        // 子标签ID > 0 && 子标签图片路径不为空时显示
        if (datum_left.subTagId > 0 && !TextUtils.isEmpty(datum_left.subTagPic)) {
            iv_tag_left.setVisibility(View.VISIBLE);
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(datum_left.subTagPic)).into(iv_tag_left);
        } else {
            iv_tag_left.setVisibility(View.GONE);
        }
        name_left.setText(datum_left.detailName);
        if (!TextUtils.isEmpty(datum_left.firstSingleInfo)) {
            tv_tag_left.setVisibility(View.VISIBLE);
            tv_tag_left.setText(datum_left.firstSingleInfo);
        } else {
            // INVISIBLE, unlike GONE, keeps the tag's space in the layout.
            tv_tag_left.setVisibility(View.INVISIBLE);
        }

        // The text is built by concatenation: serviceMinutes 60 shows as 60分钟, and a startPriceStr
        // of 99 shows as ¥99.
        service_minutes_left.setText(datum_left.serviceMinutes + "分钟");
        price_left.setText("¥"+datum_left.startPriceStr);
        old_price_left.setText("市场价：¥"+datum_left.shopPriceStr);
        old_price_left.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (datum_right == null) {
        	// INVISIBLE keeps the empty right card's space in the row and stops it from receiving
        	// taps, so onRightClick is not reached without a right product.
        	ll_right.setVisibility(View.INVISIBLE);
        } else {
        	ll_right.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(datum_right.headPic)) {
                J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(datum_right.headPic)).error(R.drawable.tx)
                        .placeholder(R.drawable.tx).into(image_right);
            } else {
                J2WHelper.getPicassoHelper().load((String) null).placeholder(R.drawable.tx).into(image_right);
            }
            // 子标签ID > 0 && 子标签图片路径不为空时显示
            if (datum_right.subTagId > 0 && !TextUtils.isEmpty(datum_right.subTagPic)) {
                iv_tag_right.setVisibility(View.VISIBLE);
                J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(datum_right.subTagPic)).into(iv_tag_right);
            } else {
                iv_tag_right.setVisibility(View.GONE);
            }
            name_right.setText(datum_right.detailName);
            service_minutes_right.setText(datum_right.serviceMinutes + "分钟");
            if (!TextUtils.isEmpty(datum_right.firstSingleInfo)) {
                tv_tag_right.setVisibility(View.VISIBLE);
                tv_tag_right.setText(datum_right.firstSingleInfo);
            } else {
                tv_tag_right.setVisibility(View.INVISIBLE);
            }
            
            price_right.setText("¥"+datum_right.startPriceStr);
            old_price_right.setText("市场价：¥"+datum_right.shopPriceStr);
            old_price_right.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The bottom view appears only on the last row: with count 3, position 2 shows it.
        if (position == count - 1) {
            view_down.setVisibility(View.VISIBLE);
        } else {
            view_down.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last accepted tap on either card; onItemClick requires more than
     * MIN_CLICK_DELAY_TIME ms since then. Example: after a tap accepted at 10000, a tap at 10800
     * is ignored and one at 11200 is accepted.
     */
    private long lastClickTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 1000;

    @OnClick(R.id.ll_left)
    public void onLeftClick() {
        onItemClick(0);
    }

    @OnClick(R.id.ll_right)
    public void onRightClick() {
        onItemClick(1);
    }

    /**
     * leftOrRight is 0 for the left card and 1 for the right; any other value would match no case
     * and send only PRODUCT_BUNDEL.
     */
    private void onItemClick(int leftOrRight) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            Bundle bundle = new Bundle();
            // Each case logs the product name as an itemList statistics event and stores that
            // product's commodityId and detailId as longs under the two product_bundel keys.
            switch (leftOrRight) {
                case 0:
                    UmengUtils.uMengStatistics(J2WHelper.getInstance(), "itemList", datum.datum_left.detailName);
                    bundle.putLong("product_bundel_commodityid_id", datum.datum_left.commodityId);
                    bundle.putLong("product_bundel_id", datum.datum_left.detailId);
                    break;
                case 1:
                    UmengUtils.uMengStatistics(J2WHelper.getInstance(), "itemList", datum.datum_right.detailName);
                    bundle.putLong("product_bundel_commodityid_id", datum.datum_right.commodityId);
                    bundle.putLong("product_bundel_id", datum.datum_right.detailId);
                    break;
            }
            // This is added after the switch for either card, so every accepted tap sends the
            // value 4 under PRODUCT_BUNDEL.
            bundle.putInt("PRODUCT_BUNDEL", 4);

            J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle);
        }
    }
}
