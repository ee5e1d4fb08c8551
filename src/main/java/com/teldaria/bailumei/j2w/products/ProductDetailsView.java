/*
 * View contract for the product details screen: while loading, its presenter calls onDetailLoaded,
 * then setSingleTabMode, then bindServiceInfo, and later calls openChat when chat info is
 * requested.
 */
package com.teldaria.bailumei.j2w.products;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.im.model.MerchantImResult.ImChatInfo;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.J2WIViewViewpagerActivity;

/**
 * 项目详情 View 接口（ProductDetailsActivity）
 */
public interface ProductDetailsView extends J2WIViewViewpagerActivity {

    /**
     * expertCount is filled from the number of products attached to the loaded item.
     */
    void onDetailLoaded(ModelProduct.Datum product, ModelBeauty.Datum beautician, int expertCount);

    /**
     * Receives only the first specification entry returned by the server.
     */
    void bindServiceInfo(ModelChooesProductSPU.DataEntity detail);

    /** 1：只有项目简介一页；2：简介与使用产品两页 */
    void setSingleTabMode(int tabMode);

    /**
     * Called with the merchant id as text and the merchant name.
     */
    void openChat(ImChatInfo chatInfo);

    void onBookClicked();
}
