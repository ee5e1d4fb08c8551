/*
 * Renders one row of a two-column product grid. bindProducts fills a left product and an optional
 * right product with title and image, and shows a bottom divider only on the last row. Tapping
 * either image opens a WebViewActivity on that product's detail page. Both click handlers share
 * lastClickTime, so a tap on either side within CLICK_INTERVAL of an accepted tap on either side
 * is ignored.
 */
package com.teldaria.bailumei.j2w.products.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.UmengUtils;
import com.teldaria.bailumei.j2w.common.utils.UrlUtils;
import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.product.model.V3ModelProduct4ListView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.web.WebViewActivity;

import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.Calendar;

public class ProductDetailItemTwo extends J2WAdapterItem {
    @Override
    public void bindData(Object data, int position, int listSize) {
        // Every item bound here must be a V3ModelProduct4ListView.
        bindProducts((V3ModelProduct4ListView) data, position, listSize);
    }

    @Override
    public int getItemLayout() {
        return R.layout.v3_item_productbrief_three_item;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @InjectView(R.id.tv_left)
    TextView tv_left;// 第二条左边
    @InjectView(R.id.tv_right)
    TextView tv_right;// 第二条右边
    @InjectView(R.id.iv_top_left_img)
    ImageView iv_left_img;
    @InjectView(R.id.iv_right_img)
    ImageView iv_right_img;
    @InjectView(R.id.view_down)
    View view_down;
    /**
     * The row last bound by bindProducts. The click handlers read it, so they rely on a bind
     * having happened.
     */
    V3ModelProduct4ListView data;
    /**
     * Milliseconds that must pass after an accepted tap. After an accepted tap at 5000, a tap at
     * 6000 is dropped because 1000 is not greater than 1000, and a tap at 6001 goes through.
     */
    public static final int CLICK_INTERVAL = 1000;
    /**
     * Starts at 0, so the first tap after creation is always accepted.
     */
    private long lastClickTime = 0;

    public void bindProducts(V3ModelProduct4ListView item, int position, int listSize) {
        data = item;
        ModelProductNew.ProductsEntity productLeft = item.productLeft;
        ModelProductNew.ProductsEntity productright = item.productright;
        // productLeft is dereferenced without a check, so every row needs a left product. An empty
        // image string loads a null path, which shows only the placeholder.
        if (!TextUtils.isEmpty(productLeft.imagesList)) {
            J2WHelper
                    .getPicassoHelper()
                    .load(Utils.getSuperImageUrl(productLeft.imagesList))
                    .placeholder(R.drawable.product_detail_default_header)
                    .error(R.drawable.product_detail_default_header)
                    .into(iv_left_img);
        } else {
            J2WHelper.getPicassoHelper().load((String) null)
                    .placeholder(R.drawable.product_detail_default_header)
                    .into(iv_left_img);
        }
        tv_left.setText(productLeft.title);
        if (productright != null) {
            tv_right.setText(productright.title);
            if (!TextUtils.isEmpty(productright.imagesList))
                J2WHelper
                        .getPicassoHelper()
                        .load(Utils.getSuperImageUrl(productright.imagesList))
                        .placeholder(R.drawable.product_detail_default_header)
                        .error(R.drawable.product_detail_default_header)
                        .into(iv_right_img);
        } else {
            // A missing right product clears the right title and loads a null path into
            // iv_right_img, leaving the right cell blank.
            tv_right.setText("");
            J2WHelper.getPicassoHelper().load((String) null).into(iv_right_img);
        }
        // The divider shows only on the last row. With listSize 5, position 4 gets VISIBLE and
        // positions 0 to 3 get GONE.
        view_down.setVisibility((position == listSize - 1) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_top_left_img)
    public void onLeft() {
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = time;
            UmengUtils.uMengStatistics(J2WHelper.getInstance(), "productInfo", "产品详情");
            int productLeftDetailID = data.productLeft.id;
            String APPEND_URL = "blm/open/all/products/productDetail?productId=%s";
            // The format fills %s with the product id, so id 42 yields the current base URL
            // followed by blm/open/all/products/productDetail?productId=42.
            String url = String.format(UrlUtils.getCurrentUrl() + APPEND_URL, productLeftDetailID);
            Bundle bundle = new Bundle();
            // The web screen receives its title, URL and a state value under these bundle keys.
            bundle.putString("BUNDLE_TITLE_KEY", data.productLeft.title);
            bundle.putString("BUNDLE_URL_KEY", url);
            bundle.putInt("BUNDLE_STATE", 8);
            J2WHelper.intentTo(WebViewActivity.class, bundle);
        }
    }

    @OnClick(R.id.iv_right_img)
    public void onRight() {
        // Unlike onLeft, this handler ignores a tap on a row without a right product before the
        // interval check, so such a tap does not advance lastClickTime.
        if (data.productright == null)
            return;
        long time = Calendar.getInstance().getTimeInMillis();
        if (time - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = time;
            UmengUtils.uMengStatistics(J2WHelper.getInstance(), "productInfo", "产品详情");
            int productLeftDetailID = data.productright.id;
            String APPEND_URL = "blm/open/all/products/productDetail?productId=%s";
            String url = String.format(UrlUtils.getCurrentUrl() + APPEND_URL, productLeftDetailID);
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_TITLE_KEY", data.productright.title);
            bundle.putString("BUNDLE_URL_KEY", url);
            bundle.putInt("BUNDLE_STATE", 8);
            J2WHelper.intentTo(WebViewActivity.class, bundle);
        }

    }
}
