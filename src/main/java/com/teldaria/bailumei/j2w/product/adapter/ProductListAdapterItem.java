/*
 * Shows one product in a product list and opens its detail screen on tap. The constructor sets the
 * context, a home flag and an optional favorites fragment. bindData stores the current Datum and
 * fills the image, name, minutes, price, tag and sale label. onItemclick logs an analytics event
 * and then opens the detail activity directly. When a favorites fragment was given, it first hands
 * the product to that fragment, which may show an offline or city-switch dialog instead.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.login.model.AppConfig;
import com.teldaria.bailumei.j2w.product.V3ProductDetailsActivityNew;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.fragment.MyFavoriteListFragment;

import j2w.team.common.widget.materialWidget.LLinearLayout;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

public class ProductListAdapterItem extends J2WAdapterItem<ModelProduct.Datum> {
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.name)
    TextView name;

    @InjectView(R.id.tv_sale)
    TextView tvSale;


    @InjectView(R.id.service_minutes)
    TextView minutes;
    @InjectView(R.id.price)
    TextView price;
    @InjectView(R.id.item_layout)
    LLinearLayout item_layout;
    @InjectView(R.id.iv_tag)
    ImageView iv_tag;

    /**
     * Set on each bindData and read by the click handlers, so it refers to the item most recently
     * bound to this row.
     */
    ModelProduct.Datum datum;

    Context context;

    boolean isHome;

    /**
     * A non-null value turns on both the tag icon in bindData and the favorites branch of the
     * click flow.
     */
    MyFavoriteListFragment favoriteListFragment;

    public ProductListAdapterItem(Context context, boolean isHome, MyFavoriteListFragment
            favoriteListFragment) {
        super();
        this.context = context;
        this.isHome = isHome;
        this.favoriteListFragment = favoriteListFragment;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(ModelProduct.Datum item, int position, int listCount) {
        this.datum = item;

        // Scales the picture to item_width_size by item_height_size and centers it inside, with tx
        // shown while loading and on failure.
        J2WHelper.getPicassoHelper().load(UrlUtils.getCurrentImgUrl(item.headPic)).placeholder(R.drawable.tx).error(R.drawable.tx).resizeDimen(R.dimen.item_width_size, R.dimen
                .item_height_size).centerInside().into(image);

        name.setText(item.detailName);
        minutes.setText(String.valueOf("服务时间: " + item.serviceMinutes + "分钟"));
        price.setText(String.valueOf(item.startPriceStr + "元"));

        // With a favorites fragment, status 0 shows the collected icon and status -1 the off-shelf
        // icon; any other status sets no drawable, so the view keeps whatever it last showed.
        if (favoriteListFragment != null) {
            iv_tag.setVisibility(View.VISIBLE);
            if (item.status == 0) {
                iv_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_yishoucang));

            } else if (item.status == -1) {  // 下架状态
                iv_tag.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_yixiajia));
            }
        } else {
            iv_tag.setVisibility(View.GONE);
        }

        // Same rule as the other rows: the label is visible only when isFirstSingle equals 1.
        tvSale.setVisibility(item.isFirstSingle == 1 ? View.VISIBLE : View.GONE);
        tvSale.setText(item.firstSingleInfo);
    }

    @OnClick(R.id.item_layout)
    public void onItemclick() {
        // The event is sent before any branching, so every tap is counted under the product's
        // name.
        UmengUtils.uMengStatistics(J2WHelper.getInstance(), "itemList", datum.detailName);
            // 判断是不是从FavoriteListFragment传过来的
            if (favoriteListFragment != null) {
                // In the favorites list the fragment is given the product before any dialog is
                // shown.
                favoriteListFragment.getProduct(datum);
                if (datum.status == -1) {  // 下架状态
                    favoriteListFragment.showIsOnLineDialog(true, 0);
                } else {
                    // For example, with selectCityId 1 and a product cityId of 2, the city-switch
                    // dialog gets the product's city name and the selected city. Only a product
                    // that is on the shelf and in the same city opens directly.
                    if (AppConfig.getInstance().selectCityId != datum.cityId) {
                        // 城市切换提示
                        favoriteListFragment.showIsCityDialog(true, Utils.getCityNameById(
                                datum.cityId), AppConfig.getInstance().selectCity, 0);
                    } else  onItemClick();
                }
            } else {
                onItemClick();
            }

    }

    /**
     * Passes the detail id and commodity id to V3ProductDetailsActivityNew under these key
     * strings; any reader of the bundle must use the same spelling.
     */
    private void onItemClick() {
        Bundle bundle = new Bundle();
        bundle.putLong("product_bundel_id", datum.detailId);
        bundle.putLong("product_bundel_commodityid_id", datum.commodityId);
        J2WHelper.intentTo(V3ProductDetailsActivityNew.class, bundle);
    }
}
