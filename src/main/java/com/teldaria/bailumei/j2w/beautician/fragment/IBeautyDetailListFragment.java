/*
 * Methods the detail list fragment offers beyond a plain list view: filling the header with a
 * profile and three product lists, and showing or hiding each category tab.
 */
package com.teldaria.bailumei.j2w.beautician.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.List;

public interface IBeautyDetailListFragment extends J2WIViewListFragment {

    void setHeaderData(ModelBeauty.Datum beautyInfo,
                       List<ModelProduct.Datum> mFaceItem, List<ModelProduct.Datum> mBodyItem, List<ModelProduct.Datum> mMassageItem);

    void showAndHideFace( boolean isAdd);

    void showAndHideBody( boolean isAdd);

    void showAndHideMassage( boolean isAdd);
}
