/*
 * Shows one product in a search result list. The item supplies the item_productlist_4search layout
 * and gets its views injected. On each bind it casts the data to ProductItem and fills in the
 * image, name, price, service minutes, store name and distance.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.InjectView;

import com.teldaria.bailumei.j2w.store.model.ProductListModels.ProductItem;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WRecycleViewAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class ProductRecyclerListAdapterItem4Search extends J2WRecycleViewAdapterItem {

    @Override
    protected void onBindItemData(Object itemdata, int pos, int tag) {
        // The cast throws ClassCastException unless the adapter supplies ProductItem objects.
        bindProductData((ProductItem) itemdata, pos, tag);
    }

    @InjectView(R.id.sriv_header)
    SelectableRoundedImageView sriv_header; // 预览图
    @InjectView(R.id.tv_product_name)
    TextView tv_product_name; // 产品名称
    @InjectView(R.id.tv_price)
    TextView tv_price;
    @InjectView(R.id.tv_minute)
    TextView tv_minute;
    @InjectView(R.id.tv_storename)
    TextView tv_storename;
    @InjectView(R.id.tv_duration)
    TextView tv_duration;

    public ProductRecyclerListAdapterItem4Search(LayoutInflater inflater, ViewGroup viewgroup) {
        super(inflater, viewgroup);
    }

    @Override
    protected int itemViewLayoutId() {
        return R.layout.item_productlist_4search;
    }

    /**
     * index and tag are accepted but never read. All text comes straight from the product, so a
     * null field shows as empty text.
     */
    protected void bindProductData(final ProductItem product, final int index, int tag) {
        // The 3dp radius on all four corners is reapplied on every bind.
        sriv_header.setCornerRadiiDP(3, 3, 3, 3);
        // The image URL is built from imagesList by Utils.getSuperImageUrl and fitted to the
        // view's size, and a callback object built from this item is passed along.
        J2WHelper.getPicassoHelper()
                .load(Utils.getSuperImageUrl(product.imagesList))
                .fit()
                .into(sriv_header, new ActionbarStringRightClickListener(
                        ProductRecyclerListAdapterItem4Search.this));
        tv_product_name.setText(product.detailName);
        // Price and minutes go through the beauty_price and replace_minute string resources, so
        // the product values are substituted into those formats rather than shown raw.
        tv_price.setText(J2WHelper.getInstance().getString(R.string.beauty_price,
                product.startPriceStr));
        tv_minute.setText(J2WHelper.getInstance().getString(R.string.replace_minute,
                product.serviceMinutes));
        tv_storename.setText(product.merchantName);
        tv_duration.setText(product.distance);
    }

    /**
     * Turns on the display animation for search rows.
     */
    @Override
    protected boolean isDisPlayItemAnimation() {
        return true;
    }
}
