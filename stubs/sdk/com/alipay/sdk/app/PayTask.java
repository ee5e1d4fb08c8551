// Stand-in for the Alipay SDK's PayTask: Alipay is a billing service and is not here, so pay()
// returns at once with an unpaid result in Alipay's result format:
// resultStatus={6001} (not paid / cancelled), with a memo the app shows to the user.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={支付未完成};result={}";
    }
}
