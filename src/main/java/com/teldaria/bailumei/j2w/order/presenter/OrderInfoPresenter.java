/*
 * Hands the serialized order from the screen's bundle to the order info view; a null bundle leaves
 * the view untouched.
 */
package com.teldaria.bailumei.j2w.order.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.order.fragment.IOrderInfoFragment;
import com.teldaria.bailumei.j2w.order.model.ModelOrderList;

public class OrderInfoPresenter extends BailumeiPresenter<IOrderInfoFragment> implements IOrderInfoPresenter
{
    /**
     * 分优先读取bundle
     */
    @Override
    public void readData(Bundle bundle)
    {
        super.readData(bundle);
        if(bundle != null)
        {
            // The order is read under the key "order"; if that entry is absent, getSerializable
            // yields null and null is passed on.
            ModelOrderList.Order order = (ModelOrderList.Order) bundle.getSerializable("order");
            getView().setOrderInfo(order);
        }
    }

}
