/*
 * Shows one store in a list row and opens its detail screen on click. init injects the row's views
 * and builds a 500 ms ShowImageAnimation once. bindData casts the row object to StoreDetail and
 * fills the title, a leading tag icon, address, distance, subtitle, rating, main photo, a strip of
 * service tag icons and one inflated cell per sale service. The bind also records merchantId and
 * merchantName, which onItemclick reads later for the navigation bundle and the tracking event.
 * The item itself is the Picasso callback for the main photo, so a successful load plays the
 * animation on iv_photo.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import util.EventTracker;
import util.AppUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import model.StoreDetailData;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.store.StoreDetailsActivity;
import com.squareup.picasso.Callback;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店列表适配器
 */
public class StoreListAdapterItem extends J2WAdapterItem implements Callback {
    /**
     * These fields are assigned directly by StoreListAdapterItem$$ViewInjector, so they must stay
     * non-private and in this package; they are null until init runs.
     */
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @InjectView(R.id.tv_location)
    TextView tv_location;
    @InjectView(R.id.tv_distance)
    TextView tv_distance;
    @InjectView(R.id.rat_scroe)
    RatingBar rat_scroe;
    @InjectView(R.id.ll_mark)
    LinearLayout ll_mark;
    @InjectView(R.id.iv_photo)
    SelectableRoundedImageView iv_photo;
    @InjectView(R.id.ll_server_tags)
    LinearLayout ll_server_tags;
    // 加v图标
    @InjectView(R.id.iv_tong)
    ImageView iv_tong;
    /**
     * Used to convert dp sizes, create tag icons, inflate sale cells and read string resources.
     */
    private Context context;
    Animation animation;
    /**
     * Zero until a non-null store is bound; onItemclick treats any value not above zero as a
     * missing id.
     */
    private long storeId;
    private String merchantName;
    /**
     * Picks which tracking event onItemclick sends.
     */
    private boolean fromNewEntrance;

    @Override
    public int getItemLayout() {
        return R.layout.item_store;
    }

    @Override
    public void bindData(Object object, int index, int tag) {
        // A non-StoreDetail object throws ClassCastException here; null passes the cast and
        // bindStoreData then does nothing.
        bindStoreData((StoreDetailData.StoreDetail) object, index, tag);
    }

    public StoreListAdapterItem(Context context, boolean fromNewEntrance) {
        this.context = context;
        this.fromNewEntrance = fromNewEntrance;
    }

    @Override
    public void init(View view) {
        // Must run before bindData, because every view field is null until injection.
        ButterKnife.inject(this, view);
        initAnimation();
    }

    /**
     * 
     * @Description：Description 绑定门店数据
     * @param store
     * @return void
     */
    public void bindStoreData(StoreDetailData.StoreDetail store, int mPosition, int mTypes) {
        // With a null store nothing is changed, so the row keeps the views, storeId and
        // merchantName from its previous bind.
        if (store != null) {
            storeId = store.merchantId;
            merchantName = store.merchantName;
            // 添加加v 图标
            if (null != store.newMerchantTags && store.newMerchantTags.size() > 0) {
                iv_tong.setVisibility(View.VISIBLE);
                J2WHelper.getPicassoHelper().load(AppUtils.formatImageUrl(store.newMerchantTags.get(0).pic)).into(iv_tong);
            } else {
                iv_tong.setVisibility(View.INVISIBLE);
            }
            tv_title.setText(store.merchantName);
            // An empty address hides the line with INVISIBLE, which keeps its height, while an
            // empty distance below uses GONE and frees its space.
            if (!TextUtils.isEmpty(store.address)) {
                tv_location.setText(store.address);
                tv_location.setVisibility(View.VISIBLE);
            } else {
                tv_location.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(store.distance)) {
                tv_distance.setText(store.distance);
                tv_distance.setVisibility(View.VISIBLE);
            } else {
                tv_distance.setVisibility(View.GONE);
            }
            tv_evaluate.setText(store.subTitle);
            rat_scroe.setRating(store.merchantScore);
            // fit() resizes the image to iv_photo's measured size. On failure the default header
            // drawable is shown and onError is called; on success onSuccess starts the animation.
            J2WHelper.getPicassoHelper().load(AppUtils.formatImageUrl(store.listPic)).fit()
                    .error(R.drawable.bg_store_header_default).into(iv_photo, this);
            // Rows are reused, so the previous store's icons are removed before this store's icons
            // are added; otherwise they would pile up.
            ll_server_tags.removeAllViews();
            for (String photoUrl : store.serviceTagPic) {
                // Each icon is 30 by 15 dp, so at a density of 2 it is 60 by 30 pixels. The left
                // margin of 10 is in pixels, not dp.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) AppUtils.dipToPx(context.getResources(), 30),
                        (int) AppUtils.dipToPx(context.getResources(), 15));
                ImageView image_icon = new ImageView(context);
                image_icon.setScaleType(ImageView.ScaleType.FIT_XY);
                params.setMargins(10, 0, 0, 0);// 设置margin值
                image_icon.setLayoutParams(params);
                J2WHelper.getPicassoHelper().load(AppUtils.formatImageUrl(photoUrl)).into(image_icon);
                ll_server_tags.addView(image_icon);
            }
            addSaleMarks(store);
        }

    }

    /**
     * Rebuilds the sale mark cells from scratch on each bind, one item_store_cell per entry of
     * merchantSaleServices, in list order.
     */
    private void addSaleMarks(StoreDetailData.StoreDetail store) {
        // 清理原有自view
        ll_mark.removeAllViews();
        // 添加自view
        for (StoreDetailData.SaleService item : store.merchantSaleServices) {
            // 套餐的信息
            View view = View.inflate(context, R.layout.item_store_cell, null);
            TextView tv_firstsale_tips = (TextView) view.findViewById(R.id.tv_firstsale_tips);
            TextView tv_package_disc = (TextView) view.findViewById(R.id.tv_package_disc);
            TextView tv_package_money = (TextView) view.findViewById(R.id.tv_package_money);
            ImageView iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
            tv_firstsale_tips.setText(item.saleDoc);
            tv_package_disc.setText(item.detailName);
            // The price text comes from the beauty_price format string, with startPriceStr as its
            // argument.
            tv_package_money.setText(context.getString(R.string.beauty_price, item.startPriceStr));
            J2WHelper.getPicassoHelper().load(AppUtils.formatImageUrl(item.pic)).into(iv_tag);
            ll_mark.addView(view);
        }
    }

    /**
     * 
     * @Description：Description 门店点击
     * @return void
     */
    @OnClick(R.id.ll_layout)
    public void onItemclick() {
        Bundle bundle = new Bundle();
        // Without a positive id a toast is shown instead of navigating; the tracking event below
        // is sent in both cases.
        if (storeId > 0) {
            bundle.putLong("bundle_key_store_id", storeId);
            J2WHelper.intentTo(StoreDetailsActivity.class, bundle);
        } else {
            J2WToast.show(context.getString(R.string.store_id_empty));
        }
        if (fromNewEntrance) {
            EventTracker.track("newEntrance", "store", merchantName);
        } else {
            EventTracker.track("storelist", "click", merchantName);
        }
    }

    @Override
    public void onSuccess() {
        // animation is null only if init has not run.
        if (animation != null) {
            iv_photo.startAnimation(animation);
        }
    }

    /**
     * Nothing to do here; Picasso already shows the error drawable set in bindStoreData.
     */
    @Override
    public void onError() {
    }

    private void initAnimation() {
        // The null check keeps a repeated init from replacing the existing animation.
        if (animation == null) {
            animation = new ShowImageAnimation(this);
            animation.setDuration(500);
        }
    }
}
