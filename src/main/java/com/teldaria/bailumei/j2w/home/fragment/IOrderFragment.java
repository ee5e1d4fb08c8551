package com.teldaria.bailumei.j2w.home.fragment;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 我的约接口
 */
public interface IOrderFragment extends J2WIViewPullListFragment {

    void orderCanceled(int position);

    void showDialog(boolean show);

    void showExitDialog(String message);

    /**
     * date is a ModelBeauty.Datum but date2 is a String; getPeopleCount is a plain int value, not
     * a getter.
     */
    void intentAppointment(List<ModelProduct.Datum> goodArrayList, ModelBeauty.Datum date,
                           ArrayList<String> beauty_id, String date2, String remark, String remark2, int getPeopleCount,
                           String address, String appointment_time, String id);
}
