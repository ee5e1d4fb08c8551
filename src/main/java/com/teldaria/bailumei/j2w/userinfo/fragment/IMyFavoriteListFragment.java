/*
 * Pull-refresh list contract for favorites: the presenter sets the empty text and asks for city or
 * online dialogs tied to a row position and an add flag.
 */
package com.teldaria.bailumei.j2w.userinfo.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface IMyFavoriteListFragment extends J2WIViewPullListFragment {
    void setEmptyText();
    void showIsCityDialog(boolean isAddFavorite, String phone, String content, int position);
    void showIsOnLineDialog(boolean isAddFavorite, int position);
    /**
     * Reports the load state together with an extra code.
     */
    void isLoadStateData(int extra,boolean loadState);
    /**
     * Hands one beautician entry or product entry back to the view.
     */
    void getBeauty(ModelBeauty.Datum beutidcian);
    void getProduct(ModelProduct.Datum datum);

}
