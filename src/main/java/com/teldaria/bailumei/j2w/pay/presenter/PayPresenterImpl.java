/*
 * Chooses the payment fragment from the launch extras. A bundle_state of 4 selects the
 * package-purchase fragment. Any other value, including a missing key that reads as 0, selects
 * appointment payment. The chosen fragment receives the same extras.
 */
package com.teldaria.bailumei.j2w.pay.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.pay.PayMoneyView;
import com.teldaria.bailumei.j2w.pay.fragment.Pay4AppointmentFragment;
import com.teldaria.bailumei.j2w.pay.fragment.Pay4PackageFragment;

/**
 * 支付页：bundle_state 4 为购买次卡，否则为预约订单付款
 */
public class PayPresenterImpl extends BailumeiPresenter<PayMoneyView> implements PayPresenter {

    @Override
    public void readExtras(Bundle extras) {
        // extras must not be null, since calling getInt on null throws a NullPointerException.
        if (extras.getInt("bundle_state") == 4) {
            getView().commitFragment(Pay4PackageFragment.newInstance(extras));
        } else {
            getView().commitFragment(Pay4AppointmentFragment.newInstance(extras));
        }
    }
}
