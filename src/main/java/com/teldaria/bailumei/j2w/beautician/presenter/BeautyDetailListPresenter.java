/*
 * Loads a beautician's detail for the id passed in the arguments Bundle and pushes the beautician
 * plus three product lists into the view's header. It also opens a product details fragment for a
 * chosen item. Both methods are marked @Background and call the BeautyHttp REST service directly.
 * loadDetailProject reuses mBeauty, which stays null until a readData call has succeeded.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.fragment.IBeautyDetailListFragment;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyDetail;
import com.teldaria.bailumei.j2w.common.http.BeautyHttp;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.product.fragment.ProductDetailsListFragment;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.modules.threadpool.Background;
import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

import java.util.ArrayList;
import java.util.List;

public class BeautyDetailListPresenter extends BailumeiPresenter<IBeautyDetailListFragment> implements IBeautyDetailListPresenter {

    /**
     * Set only by a successful readData and later handed to ProductDetailsListFragment by
     * loadDetailProject.
     */
    private ModelBeauty.Datum mBeauty;
    /**
     * The three lists take categories s0001, s0002 and s0003 of the detail response, in that
     * order.
     */
    private List<ModelProduct.Datum> mFaceItem;
    private List<ModelProduct.Datum> mBodyItem;
    private List<ModelProduct.Datum> mMassageItem;
    /**
     * Rebuilt from J2WHelper.initRestAdapter() on every call rather than kept from the first one.
     */
    BeautyHttp http;

    @Override
    @Background
    public void readData(Bundle data) {
        super.readData(data);
        // A missing Bundle finishes the whole activity, while a bad id below only pops the
        // fragment back stack.
        if (data == null) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().activityFinish();
            return;
        }
        long beauticianId = data.getLong("beauticianId");
        // Bundle.getLong returns 0 for an absent key, so a missing beauticianId also lands here.
        if (beauticianId < 1) {
            J2WToast.show("参数传递错误,导致当前页面关闭, 请谅解！");
            getView().getFManager().popBackStack();
            return;
        }
        http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
        ModelBeautyDetail modelBeauty = http.loadBeautyDetail(beauticianId);
        // A non-zero status shows the server message and returns before any field or view is
        // updated.
        if (modelBeauty.status != 0) {
            J2WToast.show(modelBeauty.msg);
            return;
        }
        // Only the first element of data is read, so the response must hold at least one entry.
        mBeauty = modelBeauty.data.get(0).beautician;
        if ((mFaceItem == null) && (mBodyItem == null) && (mMassageItem == null)) {
            mFaceItem = new ArrayList<ModelProduct.Datum>();
            mBodyItem = new ArrayList<ModelProduct.Datum>();
            mMassageItem = new ArrayList<ModelProduct.Datum>();
        }
        mFaceItem = modelBeauty.data.get(0).categories.s0001;
        mBodyItem = modelBeauty.data.get(0).categories.s0002;
        mMassageItem = modelBeauty.data.get(0).categories.s0003;
        getView().setHeaderData(mBeauty, mFaceItem, mBodyItem, mMassageItem);
    }

    @Override
    @Background
    public void loadDetailProject(long detailId, int position, double money, Bundle data) {
        http = J2WHelper.initRestAdapter().create(BeautyHttp.class);
        ModelProduct itemList = http.loadItemDetailList(detailId);
        showFaileMsg(itemList);
        // An empty item list pops the back stack instead of opening the details fragment.
        if (itemList.data.size() < 1) {
            getView().getFManager().popBackStack();
            return;
        }
        ModelProduct.Datum d = itemList.data.get(0);
        // The price is written into the caller's Bundle, which then goes to the new fragment along
        // with the item id, detailName and the stored beautician.
        data.putDouble("PRODUCT_DETAILS_BUNDEL_MONEY", money);
        getView().commitBackStackFragment(android.R.id.content, ProductDetailsListFragment.getInstance(d.id, d.detailName, mBeauty, data),
                "ProductDetailsListFragment");
    }

}
