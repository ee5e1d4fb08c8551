/*
 * Loads product pages for a list screen and arranges them two per row. readData stores the
 * coordinates from the Bundle and asks the view to load. loadList then fetches page 1 on a refresh
 * (type 1) or the next page on load-more (type 2), and passes the rows to setData or addData. The
 * lat, lng and page fields persist between calls, so load-more reuses the stored coordinates.
 */
package com.teldaria.bailumei.j2w.product.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.fragment.IProductListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.product.model.ProductConstants;
import com.teldaria.bailumei.j2w.product.model.V3ModelProductItem;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductListPresenter extends BailumeiPresenter<IProductListFragment> implements IProductListPresenter {

    ModelProduct modelProduct;
    ProductHttp productHttp;
    int state;
    int query;
    /**
     * Last page loaded; a refresh resets it to 1, and a load-more advances it only once the next
     * page has arrived.
     */
    int page = 1;
    /**
     * Stay 0 until readData runs; getDouble also gives 0.0 when the Bundle lacks the key.
     */
    double lat = 0;
    double lng = 0;

    @Background
    @Override
    public void readData(Bundle args) {
        super.readData(args);
        // With no arguments there is nothing to load, so the user is told and the screen closes.
        if (args == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().activityFinish();
        } else {
            state = args.getInt(ProductConstants.PRODUCT_BUNDEL);
            query = args.getInt(ProductConstants.PRODUCT_QUERY_BUNDEL);
            lat = args.getDouble(ProductConstants.PRODUCT_QUERY_LAT);
            lng = args.getDouble(ProductConstants.PRODUCT_QUERY_LNG);
            // Passes 1, which is the refresh type in loadList's numbering, together with the state
            // and query just read.
            getView().isLoadStateData(state, query, 1);
        }
    }

    @Background
    @Override
    public void loadList(int state, int query, int type) {
        productHttp = J2WHelper.initRestAdapter().create(ProductHttp.class);
        switch (type) {
            case 1:
                page = 1;
                modelProduct = productHttp.loadProducts(page, state, query, lat, lng);
                showFaileMsg(modelProduct);
                paging(modelProduct);
                getView().setData(createSoftRecommendItems(modelProduct.data));
                if (modelProduct.data.size() == 0) {
                    getView().setEmptyText();
                }
                break;
            case 2:
                // The next page is requested, so page 2 is the first load-more page; the page
                // number advances only once that page has loaded.
                modelProduct = productHttp.loadProducts(page + 1, state, query, lat, lng);
                showFaileMsg(modelProduct);
                paging(modelProduct);
                getView().addData(createSoftRecommendItems(modelProduct.data));
                // A failed or empty page leaves page unchanged, so the next load-more asks again:
                // with page at 3, an empty answer for page 4 means the next request is page 4 once
                // more.
                if (modelProduct.status == 0 && modelProduct.data.size() > 0) {
                    page++;
                }
                break;
        }
    }

    // 处理listview每行两个item
    private ArrayList<V3ModelProductItem> createSoftRecommendItems(List<ModelProduct.Datum> recommendItems) {
        // Even indexes open a row as its left item, and the following odd index fills the right
        // side and adds the row. Five items give rows (0,1), (2,3) and (4, none); an empty list
        // gives no rows.
        ArrayList<V3ModelProductItem> softItems = new ArrayList<V3ModelProductItem>();
        V3ModelProductItem item = null;
        for (int i = 0; i < recommendItems.size(); i++) {
            ModelProduct.Datum datum = recommendItems.get(i);
            if (i % 2 == 0) {
                item = new V3ModelProductItem();
                item.datum_left = datum;
                // Only in an odd-sized list does the last even index lack a partner, so that row
                // is added here with datum_right left null.
                if (recommendItems.size() % 2 == 1) {
                    if (i == (recommendItems.size() - 1)) {
                        softItems.add(item);
                    }
                }
            } else {
                if (item != null) {
                    item.datum_right = datum;
                }
                softItems.add(item);
            }
        }
        return softItems;
    }
}
