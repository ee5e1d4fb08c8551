/*
 * Renders one product row in a product list, and adds a status tag and guarded click handling when
 * built with a MyFavoriteListFragment. bindItem stores the row's product and fills the picture,
 * name, service minutes, price and a sale line. onItemclick logs the tap and lets the fragment
 * block off-shelf or other-city products with a dialog. Otherwise it opens ProductDetailsActivity
 * with the product's ids.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;

import com.teldaria.bailumei.j2w.login.model.AppConfig;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.products.ProductDetailsActivity;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyFavoriteListFragment;

import j2w.team.common.widget.materialWidget.LLinearLayout;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;

public class ProductListAdapterItem4Favorite extends J2WAdapterItem {
    @Override
    public void bindData(Object data, int position, int listSize) {
        bindItem((ModelProduct.Datum) data, position, listSize);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(R.id.tv_sale)
    TextView tv_sale;
    @InjectView(R.id.service_minutes)
    TextView minutes;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.item_layout)
    LLinearLayout item_layout;
    @InjectView(R.id.iv_tag)
    ImageView iv_tag;
    Context context;
    /**
     * May be null. A null fragment hides the tag and skips the status and city checks on click.
     */
    MyFavoriteListFragment fragment;
    boolean editable;
    /**
     * The product last bound. onItemclick and openDetail read it.
     */
    ModelProduct.Datum item;

    public ProductListAdapterItem4Favorite(Context context, boolean editable, MyFavoriteListFragment f) {
        this.context = context;
        this.editable = editable;
        fragment = f;
    }

    public void bindItem(ModelProduct.Datum item, int position, int countSize) {
        this.item = item;
        // Picasso resizes the picture to the item_width_size and item_height_size dimensions and
        // fits it inside them. Drawable tx shows while loading and on error.
        J2WHelper.getPicassoHelper().load(Utils.getSuperImageUrl(item.headPic)).placeholder(R.drawable.tx)
                .error(R.drawable.tx).resizeDimen(R.dimen.item_width_size, R.dimen.item_height_size).centerInside().into(image);

        name.setText(item.detailName);
        minutes.setText(String.valueOf("服务时间: " + item.serviceMinutes + "分钟"));
        price.setText(String.valueOf(item.startPriceStr + "元"));

        if (fragment != null) {
            iv_tag.setVisibility(View.VISIBLE);
            // Status 0 shows the icon_yishoucang tag and -1 shows icon_yixiajia. Other values
            // leave the image as it already was.
            if (item.status == 0) {
                iv_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_yishoucang));
            } else if (item.status == -1) {
                iv_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_yixiajia));
            }
        } else {
            iv_tag.setVisibility(View.GONE);
        }

        // isFirstSingle wins over isPromotion: with both equal to 1, only firstSingleInfo shows.
        // With neither set, the sale line is hidden.
        if (item.isFirstSingle == 1) {
            tv_sale.setVisibility(View.VISIBLE);
            tv_sale.setText(item.firstSingleInfo);
        } else if (item.isPromotion == 1) {
            tv_sale.setVisibility(View.VISIBLE);
            tv_sale.setText(item.promotionInfo);
        } else {
            tv_sale.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.item_layout)
    public void onItemclick() {
        UmengUtils.uMengStatistics(J2WHelper.getInstance(), "itemList", item.detailName);

        if (fragment != null) {
            // The fragment is given the product before either dialog, so it holds the item
            // whatever the dialog outcome.
            fragment.getProduct(item);
            if (item.status == -1) {
                fragment.showIsOnLineDialog(true, 0);
                return;// 下架的产品不能购买
            } else {
                // A product from a city other than AppConfig's selected city shows a city dialog
                // with both city names and does not open details.
                if (AppConfig.getInstance().selectCityId != item.cityId) {
                    fragment.showIsCityDialog(true, Utils.getCityNameById(item.cityId), AppConfig.getInstance().selectCity, 0);
                    return;
                }
            }
        }

        openDetail();
    }

    private void openDetail() {
        Bundle bundle = new Bundle();
        // ProductDetailsActivity gets detailId and commodityId as longs under these keys.
        bundle.putLong("product_bundel_id", item.detailId);
        bundle.putLong("product_bundel_commodityid_id", item.commodityId);
        J2WHelper.intentTo(ProductDetailsActivity.class, bundle);
    }
}
