/*
 * Places a call to the customer-service number from the current activity, or shows a toast saying
 * the device can't make calls when the call intent fails the check.
 */
package com.teldaria.bailumei.j2w.home.presenter;

import android.content.Intent;
import android.net.Uri;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiPresenter;
import com.teldaria.bailumei.j2w.home.fragment.ICustomerServiceFragment;
import com.teldaria.bailumei.j2w.common.utils.MTDateTimeUtil;

import j2w.team.modules.toast.J2WToast;
import j2w.team.mvp.presenter.J2WHelper;

public class CustomerPresenter extends BailumeiPresenter<ICustomerServiceFragment> implements ICustomerPresenter{
    public void CallBailumeiServer() {
        // ACTION_CALL dials straight away without the dialer asking to confirm, and it needs the
        // CALL_PHONE permission.
        Intent intent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + "4000000000"));
        if (MTDateTimeUtil.checkResponseIntent(J2WHelper.getScreenHelper().currentActivity(), intent)) {
            J2WHelper.getScreenHelper().currentActivity().startActivity(intent);
        }else {
            J2WToast.show("您的设备不支持拨打电话。您可以使用身边的电话拨打");
        }
    }
}
