/*
 * View contract for a booking form list screen. It covers a header with beautician, address and
 * work sheet, a single item list, footer totals, an error dialog, and a dialog built from
 * ModelChooesProductSPU data.
 */
package com.teldaria.bailumei.j2w.booking.fragment;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.beautician.model.ModelBeautyWorkSheet;
import com.teldaria.bailumei.j2w.booking.model.ModelChooesProductSPU;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.mvp.fragment.J2WIViewListFragment;

import java.util.List;

public interface V3IAppointmentFragment extends J2WIViewListFragment {

    public void setHeaderData(final ModelBeauty.Datum beauty, Bundle args, BaseAddressModle modle,
                              ModelBeautyWorkSheet.BeautyOneSheet mBeautyOneSheet);

    public void setBottomData(int choosenum, double totalPrice);

    public void setItemData(List<ModelProduct.Datum> currentItems);


    public void showAppointmentErrorDialog(int beautyId, String msg);

    /**
     * Opens a choice dialog built from one ModelChooesProductSPU.DataEntity.
     */
    public void showChooesDialog(ModelChooesProductSPU.DataEntity dataEntity);

}
