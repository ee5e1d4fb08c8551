/*
 * Shows one store in a RecyclerView row and opens its detail screen on click. The constructor
 * hands the inflater and parent to the base class, and itemViewLayoutId supplies the row layout.
 * onBindItemData casts the row object to StoreDetail and fills the title, leading tag icon,
 * address, distance, subtitle, rating, main photo, service tag icons and sale mark cells. Image
 * URLs pass through Utils.getSuperImageUrl, and sizes and strings come from the parent context.
 * merchantId and merchantName are kept from the bind for onItemclick, which navigates and sends a
 * tracking event.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.store.model.StoreDetailData;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.store.StoreDetailsActivity;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.adapter.J2WRecycleViewAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店列表adapteritem
 */
public class StoreRecyclerListAdapterItem extends J2WRecycleViewAdapterItem {
    /**
     * Assigned directly by StoreRecyclerListAdapterItem$$ViewInjector, so these fields must stay
     * non-private and in this package.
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
     * Zero until a non-null store is bound; onItemclick needs it above zero to navigate.
     */
    private long storeId;
    private String merchantName;
    /**
     * Selects the tracking event sent by onItemclick.
     */
    private boolean fromNewEntrance;

    @Override
    protected int itemViewLayoutId() {
        return R.layout.item_store;
    }

    @Override
    protected void onBindItemData(Object object, int index, int tag) {
        // A non-StoreDetail object throws ClassCastException; null passes the cast and
        // bindStoreData changes nothing.
        bindStoreData((StoreDetailData.StoreDetail) object, index, tag);
    }

    public StoreRecyclerListAdapterItem(LayoutInflater mInflater, ViewGroup mRoot, boolean fromNewEntrance) {
        // The base class keeps the inflater and root; this class reads the context through
        // mParentContext and getParentContext().
        super(mInflater, mRoot);
        this.fromNewEntrance = fromNewEntrance;
    }

    /**
     *
     * @param store
     * @return void
     * @Description：Description 绑定门店数据
     */
    protected void bindStoreData(StoreDetailData.StoreDetail store, int mPosition, int mTypes) {
        // A null store keeps the row's earlier views, id and name.
        if (store != null) {
            storeId = store.merchantId;
            merchantName = store.merchantName;
            tv_title.setText(store.merchantName);
            // Only the first tag's picture is used; INVISIBLE keeps its space.
            if (null != store.newMerchantTags && store.newMerchantTags.size() > 0) {
                // 添加加v 图标
                iv_tong.setVisibility(View.VISIBLE);
                J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(store.newMerchantTags.get(0).pic)).into(iv_tong);
            } else {
                iv_tong.setVisibility(View.INVISIBLE);
            }

            // An empty address, like an empty distance below, hides the line with GONE, which
            // frees its space in the layout.
            if (!TextUtils.isEmpty(store.address)) {
                tv_location.setText(store.address);
                tv_location.setVisibility(View.VISIBLE);
            } else {
                tv_location.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(store.distance)) {
                tv_distance.setText(store.distance);
                tv_distance.setVisibility(View.VISIBLE);
            } else {
                tv_distance.setVisibility(View.GONE);
            }
            tv_evaluate.setText(store.subTitle);
            rat_scroe.setRating(store.merchantScore);
            // fit() resizes the image to iv_photo's measured size, and the default header drawable
            // is shown on failure. PhotoLoadCallback receives this item for the load result.
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(store.listPic)).fit()
                    .error(R.drawable.bg_store_header_default).into(iv_photo, new PhotoLoadCallback(this));
            // Rows are recycled, so old icons are removed before new ones are added; without this
            // they would accumulate.
            ll_server_tags.removeAllViews();
            for (String photoUrl : store.serviceTagPic) {
                // Icons are 30 by 15 dp, for example 90 by 45 pixels at a density of 3. The left
                // margin of 10 is in raw pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        (int) Utils.dp2px(mParentContext.getResources(), 30),
                        (int) Utils.dp2px(mParentContext.getResources(), 15));
                ImageView image_icon = new ImageView(mParentContext);
                image_icon.setScaleType(ImageView.ScaleType.FIT_XY);
                params.setMargins(10, 0, 0, 0);// 设置margin值
                image_icon.setLayoutParams(params);
                J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(photoUrl)).into(image_icon);
                ll_server_tags.addView(image_icon);
            }
            addSaleMarks(store);
        }

    }

    /**
     * Rebuilds the sale cells on each bind, one item_store_cell per merchantSaleServices entry, in
     * list order.
     */
    private void addSaleMarks(StoreDetailData.StoreDetail store) {
        // 清理原有自view
        ll_mark.removeAllViews();
        // 添加自view
        for (StoreDetailData.SaleService item : store.merchantSaleServices) {
            // 套餐的信息
            View view = View.inflate(getParentContext(), R.layout.item_store_cell, null);
            TextView tv_firstsale_tips = (TextView) view.findViewById(R.id.tv_firstsale_tips);
            TextView tv_package_disc = (TextView) view.findViewById(R.id.tv_package_disc);
            TextView tv_package_money = (TextView) view.findViewById(R.id.tv_package_money);
            ImageView iv_tag = (ImageView) view.findViewById(R.id.iv_tag);
            tv_firstsale_tips.setText(item.saleDoc);
            tv_package_disc.setText(item.detailName);
            // The price text is the beauty_price format string filled with startPriceStr.
            tv_package_money.setText(getParentContext().getString(R.string.beauty_price, item.startPriceStr));
            J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(item.pic)).into(iv_tag);
            ll_mark.addView(view);
        }
    }

    /**
     * @return void
     * @Description：Description 门店点击
     */
    @OnClick(R.id.ll_layout)
    public void onItemclick() {
        // Printed to standard output on each click.
        System.out.println("===onItemclick===onItemclick====>>>>>");
        Bundle bundle = new Bundle();
        // Navigation needs both a positive id and Utils.canNavigate(). If either fails, the
        // store-id-empty toast is shown. Tracking below fires regardless.
        if (storeId > 0 && Utils.canNavigate()) {
            bundle.putLong("bundle_key_store_id", storeId);
            J2WHelper.intentTo(StoreDetailsActivity.class, bundle);
        } else {
            J2WToast.show(mParentContext.getString(R.string.store_id_empty));
        }
        // merchantName in the event comes from the latest bind, and is null if no store has been
        // bound.
        if (fromNewEntrance) {
            UmengUtils.onEvent("newEntrance", "store", merchantName);
        } else {
            UmengUtils.onEvent("storelist", "click", merchantName);
        }
    }

    /**
     * Returning true asks the base class to show its item animation for this row.
     */
    @Override
    protected boolean isDisPlayItemAnimation() {
        return true;
    }
}
