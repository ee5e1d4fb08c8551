/*
 * Loads one product by the two IDs in the launch bundle and builds an intro page, plus a products
 * page when the item has products or brands. Its two static helpers are shared with
 * ProductDetailsPresenter.
 */
package com.teldaria.bailumei.j2w.products.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.http.ProductHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.model.ModelProductNew;
import com.teldaria.bailumei.j2w.products.ProductDetailView;
import com.teldaria.bailumei.j2w.products.fragment.ProductDetailsFragmentLeft;
import com.teldaria.bailumei.j2w.products.fragment.ProductDetailsFragmentRight;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.J2WIViewViewpagerActivity;
import j2w.team.mvp.model.ModelPager;
import j2w.team.mvp.presenter.J2WHelper;

/**
 * 项目详情（ProductDetailActivity_New）：取项目（product_bundel_id、product_bundel_commodityid_id），建立简介与使用产品两页
 */
public class ProductDetailPresenter extends BailumeiPresenter<ProductDetailView> implements IProductDetailPresenter {

    @Override
    @Background
    public void readData(Bundle bundle) {
        // The content view is shown only when loading succeeded; on failure loadProduct has
        // already shown an empty page or closed the screen.
        ModelProductNew.Datum datum = loadProduct(getView(), bundle);
        if (datum != null) {
            showPages(getView(), datum);
            getView().showContent();
        }
    }

    /** 项目详情；取不到时提示并显示空页（无参数时关闭页面），返回 null */
    static ModelProductNew.Datum loadProduct(J2WIViewViewpagerActivity view, Bundle bundle) {
        // A missing bundle finishes the activity rather than showing an empty page.
        if (bundle == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            view.activityFinish();
            return null;
        }
        // Missing IDs read as 0 through Bundle.getLong.
        ModelProductNew result = J2WHelper.initRestAdapter().create(ProductHttp.class)
                .requestProjectDetailNew(bundle.getLong("product_bundel_id"), bundle.getLong("product_bundel_commodityid_id"));
        // A non-zero status or an empty data list counts as failure; the server message is shown
        // as a toast.
        if (result.status != 0 || result.data.isEmpty()) {
            J2WToast.show(result.msg);
            view.showEmpty();
            return null;
        }
        // Only the first returned item is used.
        return result.data.get(0);
    }

    /** 简介页；有使用产品或品牌时加第二页。返回页数 */
    static int showPages(J2WIViewViewpagerActivity view, ModelProductNew.Datum datum) {
        ModelPager left = new ModelPager();
        left.fragment = ProductDetailsFragmentLeft.newInstance(datum);
        left.title = "项目简介";
        // Intro only when both products and brands are empty, e.g. zero products and one brand
        // still gives two pages.
        if (datum.products.isEmpty() && datum.brands.isEmpty()) {
            view.initViewPager(new ModelPager[] { left }, 1);
            return 1;
        }
        ModelPager right = new ModelPager();
        // The intro page keeps the default position; the second page is placed at 1.
        right.position = 1;
        right.fragment = ProductDetailsFragmentRight.newInstance(datum);
        right.title = "使用产品";
        view.initViewPager(new ModelPager[] { left, right }, 1);
        // The returned count is used by ProductDetailsPresenter as the tab mode.
        return 2;
    }
}
