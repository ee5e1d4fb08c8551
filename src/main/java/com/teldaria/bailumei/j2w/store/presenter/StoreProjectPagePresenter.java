/*
 * Drives the store projects page. readData keeps the store id and loads the store's project tags,
 * which go to the view together with the merchant type. Products are loaded per tag through
 * loadProducts, which relies on the store id stored by readData. page holds the last page shown. A
 * first-page load resets it and asks for page 1; a later load asks for page+1 and advances only on
 * a status-0 reply that has items. Every product list is paired two per row before it reaches the
 * view.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.StoreHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.store.fragment.StoreProjectPageView;
import com.teldaria.bailumei.j2w.store.model.StoreProductListResult;
import com.teldaria.bailumei.j2w.store.model.StoreProductTagsResult;

import j2w.team.modules.threadpool.Background;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 门店项目：先取标签，再按标签分页取项目
 */
public class StoreProjectPagePresenter extends BailumeiPresenter<StoreProjectPageView> implements StoreProjectBasePresenter {

    /**
     * Items asked for in each request; the home page also asks for 10, through its own literal.
     */
    private static final int PAGE_SIZE = 10;

    private long storeId;

    private int page = 1;

    @Override
    @Background
    public void readData(Bundle bundle) {
        // Stored before loadTags, because loadProducts reads this field, not a parameter.
        storeId = bundle.getLong("bundle_key_store_id");
        // A missing type key reads as 0.
        loadTags(storeId, bundle.getInt("bundle_key_store_detail_product_type"));
    }

    @Override
    @Background
    public void loadTags(long storeId, int merchantType) {
        StoreProductTagsResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getStoreDetailProductTags(storeId);
        showFaileMsg(result);
        // With no tags, the empty view is shown and the view is given no categories.
        if (result.data.isEmpty()) {
            getView().showEmpty();
            return;
        }
        // No products are requested here; product loading starts only when loadProducts is called.
        getView().showCategories(result.data, merchantType);
    }

    @Override
    @Background
    public void loadProducts(int tagId, boolean firstPage) {
        if (firstPage) {
            page = 1;
        }
        // Example: page is 1 after the first load, so the next call with firstPage false asks for
        // page 2 with 10 items and moves page to 2 if the reply has items.
        StoreProductListResult result = J2WHelper.initRestAdapter().create(StoreHttp.class).getStoreDetailProductList(storeId, tagId, firstPage ? 1 : page + 1, PAGE_SIZE);
        showFaileMsg(result);
        if (firstPage) {
            getView().setData(ProductRows.pair(result.data), false);
        } else {
            getView().addData(ProductRows.pair(result.data));
            // A failed or empty reply leaves page unchanged, so a retry asks for the same page.
            if (result.status == 0 && result.data != null && result.data.size() > 0) {
                page++;
            }
        }
        // The loading flag is cleared after either branch.
        getView().setLoading(false);
        paging(result);
    }
}
