/*
 * View contract for a booking form list screen. Through it the presenter fills the header, the
 * item lists and the footer totals, and reports booking errors.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.List;

public interface IAppointmentFragment extends J2WIViewListFragment {

    public void setHeaderData(final ModelBeauty.Datum beauty, ModelProduct.Datum product, Bundle args, BaseAddressModle modle,
            ModelBeautyWorkSheet.BeautyOneSheet mBeautyOneSheet);

    /**
     * Footer values: the number of chosen items and their total price.
     */
    public void setBottomData(int choosenum, double totalPrice);

    /**
     * Passes four product lists for the current, partner, selected and 套餐 groups, as the parameter
     * names give them.
     */
    public void setItemData(List<ModelProduct.Datum> currentItems, List<ModelProduct.Datum> partnerDatas, List<ModelProduct.Datum> selectedDatas,
            List<ModelProduct.Datum> 套餐Datas);


    public void showAppointmentErrorDialog(int beautyId, String msg);

}
