/*
 * Renders one list row holding two products side by side and opens the detail screen for the cell
 * the user taps. init injects the views of the v3_item layout, and it must run before bindRow
 * touches them. bindData passes each ProductRowData to bindRow, which fills the left cell, fills
 * or hides the right cell, and keeps the row in rowData. The click handlers on ll_left and
 * ll_right call openDetail with 0 or 1. openDetail reads the matching product back from rowData,
 * records a statistics event and starts V3ProductDetailsActivityNew with that product's ids.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.store.model.ProductListModels.ProductItem;
import com.teldaria.bailumei.j2w.store.model.ProductRowData;

import com.joooonho.SelectableRoundedImageView;
import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class V3ProductListAdapterItem extends J2WAdapterItem {
    /**
     * Used only to read the minute and market_price strings while binding.
     */
    Context context;
    /**
     * Holds the last non-null row bound. openDetail reads both products from it, so it must be the
     * row currently shown.
     */
    ProductRowData rowData;

    @Override
    public void bindData(Object objectItemData, int arg1, int arg2) {
        bindRow((ProductRowData)objectItemData, arg1, arg2);
    }


    @InjectView(R.id.image_left)
    SelectableRoundedImageView image_left;
    @InjectView(R.id.iv_tag_left)
    SelectableRoundedImageView iv_tag_left;
    @InjectView(R.id.name_left)
    TextView name_left;
    @InjectView(R.id.tv_tag_left)
    TextView tv_tag_left;
    @InjectView(R.id.service_minutes_left)
    TextView service_minutes_left;
    @InjectView(R.id.price_left)
    TextView price_left;
    @InjectView(R.id.old_price_left)
    TextView old_price_left;
    @InjectView(R.id.tv_hassallcount_left)
    TextView tv_hassallcount_left;
    @InjectView(R.id.ll_left)
    LinearLayout ll_left;
    @InjectView(R.id.image_right)
    SelectableRoundedImageView image_right;
    @InjectView(R.id.iv_tag_right)
    SelectableRoundedImageView iv_tag_right;
    @InjectView(R.id.name_right)
    TextView name_right;
    @InjectView(R.id.tv_tag_right)
    TextView tv_tag_right;
    @InjectView(R.id.service_minutes_right)
    TextView service_minutes_right;
    @InjectView(R.id.price_right)
    TextView price_right;
    @InjectView(R.id.old_price_right)
    TextView old_price_right;
    @InjectView(R.id.tv_hassallcount_right)
    TextView tv_hassallcount_right;
    @InjectView(R.id.ll_right)
    LinearLayout ll_right;
    @InjectView(R.id.iv_gohome_tag_left)
    ImageView iv_gohome_tag_left;
    @InjectView(R.id.iv_gohome_tag_right)
    ImageView iv_gohome_tag_right;

    public V3ProductListAdapterItem(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.v3_item;
    }

    @Override
    public void init(View view) {
        // Runs the generated injector, which also attaches the click listeners for the two cells.
        ButterKnife.inject(this, view);
    }

    /**
     * A null row returns before anything changes, so the views and rowData keep the previous bind.
     * datum_left is read without a check, so every row needs a left product, while datum_right may
     * be null.
     */
    public void bindRow(ProductRowData row_data, int pos, int tag) {
        if (row_data == null) {
            return;
        }
        rowData = row_data;

        // The sale count labels are hidden on every bind. Their text is still set below but is
        // never made visible here.
        tv_hassallcount_left.setVisibility(View.GONE);
        tv_hassallcount_right.setVisibility(View.GONE);

        ProductItem data_left = row_data.datum_left;
        ProductItem data_right = row_data.datum_right;

        // Product images get 5dp rounding on the two top corners only, and tag badges only on the
        // top right.
        image_left.setCornerRadiiDP(5, 5, 0, 0);
        image_right.setCornerRadiiDP(5, 5, 0, 0);
        iv_tag_left.setCornerRadiiDP(0, 5, 0, 0);
        iv_tag_right.setCornerRadiiDP(0, 5, 0, 0);


        // With a head picture, the URL from Utils.getSuperImageUrl is loaded and fitted, with tx
        // shown on error. Without one, loading null cancels any pending request on this recycled
        // view and shows tx as the placeholder, so the previous product's image cannot remain.
        if (! TextUtils.isEmpty(data_left.headPic)) {

            J2WHelper.getPicassoHelper()
                    .load(Utils.getSuperImageUrl(data_left.headPic)).fit()
                    .error(R.drawable.tx)
                    .into(image_left);
        } else {
            J2WHelper.getPicassoHelper().load((String) null).placeholder(R.drawable.tx).into(image_left);
        }
        // An empty serviceTypePic loads null with no placeholder. This cancels any pending load
        // and clears the badge instead of leaving the previous row's badge.
        if (! TextUtils.isEmpty(data_left.serviceTypePic)) {
            J2WHelper.getPicassoHelper()
                    .load(Utils.getSuperImageUrl(data_left.serviceTypePic)).fit()
                    .into(iv_gohome_tag_left);
        } else {
            J2WHelper.getPicassoHelper().load((String) null).into(iv_gohome_tag_left);
        }
        // The sub tag shows only when subTagId is positive and subTagPic is non-empty. For
        // example, subTagId 0 with a picture, or 7 with an empty picture, both hide it.
        if (!(data_left.subTagId <=0 || TextUtils.isEmpty(data_left.subTagPic))) {
            iv_tag_left.setVisibility(View.VISIBLE);
            J2WHelper.getPicassoHelper()
                    .load(Utils.getSuperImageUrl(data_left.subTagPic)).fit()
                    .into(iv_tag_left);
        }else{
            iv_tag_left.setVisibility(View.GONE);
        }


        name_left.setText(data_left.detailName);
        tv_hassallcount_left.setText(data_left.saleStr);

        // isFirstSingle takes priority over isPromotion. With both at 1 the label shows
        // firstSingleInfo; with both at 0 it is hidden.
        if (data_left.isFirstSingle > 0) {
            tv_tag_left.setVisibility(View.VISIBLE);
            tv_tag_left.setText(data_left.firstSingleInfo);
        }
        else if (data_left.isPromotion > 0) {

            tv_tag_left.setVisibility(View.VISIBLE);
            tv_tag_left.setText(data_left.promotionInfo);
        }
        else {
            tv_tag_left.setVisibility(View.GONE);
        }

        // The minutes are joined to the minute string, so 60 becomes "60" followed by that text.
        // The price gets a ¥ prefix, and the market price is drawn struck through.
        service_minutes_left.setText(String.valueOf(data_left.serviceMinutes + context.getString(R.string.minute)));
        price_left.setText(String.valueOf("¥" + data_left.startPriceStr));
        old_price_left.setText(context.getString(R.string.market_price, data_left.shopPriceStr));
        old_price_left.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // INVISIBLE keeps the empty right cell's space in the layout and stops it from receiving
        // taps. The right views are not rebound here, so they keep the previous product's values
        // while hidden.
        if (data_right == null) {
            ll_right.setVisibility(View.INVISIBLE);
        }
        else {

            // The cell is set back to VISIBLE because a recycled row may have hidden it on an
            // earlier bind.
            ll_right.setVisibility(View.VISIBLE);
            if (! TextUtils.isEmpty(data_right.headPic)) {
                J2WHelper.getPicassoHelper()
                        .load(Utils.getSuperImageUrl(data_right.headPic)).fit()
                        .error(R.drawable.tx)
                        .into(image_right);
            } else {
                J2WHelper.getPicassoHelper().load((String) null).placeholder(R.drawable.tx).into(image_right);
            }

            if (! TextUtils.isEmpty(data_right.serviceTypePic)) {
                J2WHelper.getPicassoHelper()
                        .load(Utils.getSuperImageUrl(data_right.serviceTypePic)).fit()
                        .into(iv_gohome_tag_right);
            } else {
                J2WHelper.getPicassoHelper().load((String) null).into(iv_gohome_tag_right);
            }
            if(!(data_right.subTagId<=0||TextUtils.isEmpty(data_right.subTagPic))){
                iv_tag_right.setVisibility(View.VISIBLE);
                J2WHelper.getPicassoHelper()
                        .load(Utils.getSuperImageUrl(data_right.subTagPic)).fit()
                        .into(iv_tag_right);
            }else{
                iv_tag_right.setVisibility(View.GONE);
            }

            name_right.setText(data_right.detailName);
            tv_hassallcount_right.setText(data_right.saleStr);

            service_minutes_right.setText(String.valueOf(data_right.serviceMinutes + context.getString(R.string.minute)));
            // Uses the same priority as the left cell: isFirstSingle first, then isPromotion,
            // otherwise hidden.
            if (data_right.isFirstSingle > 0) {
                tv_tag_right.setVisibility(View.VISIBLE);
                tv_tag_right.setText(data_right.firstSingleInfo);
            }
            else if (data_right.isPromotion > 0) {

                tv_tag_right.setVisibility(View.VISIBLE);
                tv_tag_right.setText(data_right.promotionInfo);
            }
            else {

                tv_tag_right.setVisibility(View.GONE);
            }
            price_right.setText(String.valueOf("¥" + data_right.startPriceStr));
            old_price_right.setText(context.getString(R.string.market_price, data_right.shopPriceStr));
            old_price_right.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }

    /**
     * Reached through the injector's listener on ll_left; 0 selects datum_left.
     */
    @OnClick(R.id.ll_left)
    public void onLeftClick() {
        openDetail(0);
    }

    /**
     * Reached through the listener on ll_right; 1 selects datum_right.
     */
    @OnClick(R.id.ll_right)
    public void onRightClick() {
        openDetail(1);
    }

    /**
     * which 0 reads datum_left and 1 reads datum_right. Any other value records nothing and opens
     * the detail screen with an empty bundle.
     */
    private void openDetail(int which) {
        // Nothing is tracked or opened unless Utils.canNavigate() returns true.
        if (! Utils.canNavigate()) {
            return;
        }

        Bundle bundle = new Bundle();
        switch (which) {
        case 0:
            // The statistics event is named itemList and carries the product's detailName.
            // commodityId and detailId are stored as longs under the keys exactly as spelled.
            UmengUtils.uMengStatistics(J2WHelper.getInstance(), "itemList", rowData.datum_left.detailName);
            bundle.putLong("product_bundel_commodityid_id", rowData.datum_left.commodityId);
            bundle.putLong("product_bundel_id", rowData.datum_left.detailId);
            break;
        case 1:
            UmengUtils.uMengStatistics(J2WHelper.getInstance(), "itemList", rowData.datum_right.detailName);
            bundle.putLong("product_bundel_commodityid_id", rowData.datum_right.commodityId);
            bundle.putLong("product_bundel_id", rowData.datum_right.detailId);
            break;
        default:
            break;
        }
        // The detail activity starts even when the switch matched no case.
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle);
    }
}
