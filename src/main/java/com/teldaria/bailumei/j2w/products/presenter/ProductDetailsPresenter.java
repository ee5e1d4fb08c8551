/*
 * Drives the product details screen: reuses ProductDetailPresenter to load the item and build
 * pages, then loads its specifications. The loaded item is kept so that later chat, share and
 * favorite actions can use its merchant, share and commodity fields; readData must succeed before
 * those actions run.
 */
package com.teldaria.bailumei.j2w.products.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.common.event.ProductEvent;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.im.model.MerchantImResult;
import com.teldaria.bailumei.j2w.login.LoginActivity;
import com.teldaria.bailumei.j2w.login.model.UserConfig;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.products.ProductDetailsView;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 项目详情：取项目（product_bundel_id、product_bundel_commodityid_id）与其规格，建立简介/使用产品两页；收藏、咨询、分享
 */
public class ProductDetailsPresenter extends BailumeiPresenter<ProductDetailsView> implements IProductDetailsPresenter {

    /**
     * Product ID from the launch bundle, sent with the specification request.
     */
    private long detailId;

    /**
     * Commodity ID from the launch bundle, used both for specifications and for favoriting.
     */
    private long commodityId;

    /**
     * Loaded item; stays null until readData succeeds, so the chat and share actions need a
     * successful load first.
     */
    private ModelProduct.Datum product;

    @Override
    @Background
    public void readData(Bundle bundle) {
        // Returns early on failure, leaving the IDs and product unset.
        ModelProductNew.Datum datum = ProductDetailPresenter.loadProduct(getView(), bundle);
        if (datum == null) {
            return;
        }
        detailId = bundle.getLong("product_bundel_id");
        commodityId = bundle.getLong("product_bundel_commodityid_id");
        product = datum.detail;
        // Favorite state 1 when alreadyCollected equals "1", otherwise 2; posted before the view
        // is filled.
        J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent("1".equals(datum.alreadyCollected) ? 1 : 2));
        // The beautician comes straight from the launch bundle and may be null.
        getView().onDetailLoaded(product, (ModelBeauty.Datum) bundle.getSerializable("PRODUCT_DETAILS_BEAUTY_BUNDEL"), datum.products.size());

        // showPages returns 1 or 2, matching the tab modes documented on setSingleTabMode.
        getView().setSingleTabMode(ProductDetailPresenter.showPages(getView(), datum));

        // Specifications are fetched only after the pages exist, so a slow request does not delay
        // them.
        ModelChooesProductSPU specs = J2WHelper.initRestAdapter().create(BeautyHttp.class).getPorductProperties(detailId, commodityId);
        showFaileMsg(specs);
        // Only the first specification is bound; an empty list skips binding but content is still
        // shown.
        if (!specs.data.isEmpty()) {
            getView().bindServiceInfo(specs.data.get(0));
        }
        getView().showContent();
    }

    @Override
    public void requestImInfo(long merchantId) {
        getView().openChat(new MerchantImResult.ImChatInfo(String.valueOf(merchantId), product.merchantName));
    }

    @Override
    public void onDialogResult(int id) {
        // Passes the dialog button id through with the product's share fields.
        shareWeb(id, product.shareTitle, product.shareSubTitle, product.shareIcon, product.shareUrl);
    }

    @Override
    @Background
    public void toggleFavorite() {
        // A non-positive user id means not logged in, so the login page opens with a marker
        // telling it where the request came from.
        if (UserConfig.getInstance().userId <= 0) {
            Bundle bundle = new Bundle();
            bundle.putString("whereFrom", "from_favorate");
            J2WHelper.intentTo(LoginActivity.class, bundle);
            return;
        }
        BaseModel result = J2WHelper.initRestAdapter().create(ProductHttp.class).postFavorite(commodityId);
        if (result.status == 0) {
            // The new state is read from the message text: "收藏成功" gives 1, anything else gives 2.
            J2WHelper.eventPost(new ProductEvent.ProductFavoriteEvent("收藏成功".equals(result.msg) ? 1 : 2));
        }
        // The server message is shown whether or not the request succeeded.
        J2WToast.show(result.msg);
    }
}
