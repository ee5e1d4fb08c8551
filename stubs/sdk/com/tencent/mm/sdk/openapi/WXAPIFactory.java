// Stand-in for the WeChat SDK's WXAPIFactory: WeChat Pay is a billing service and is not here, so
// the IWXAPI it makes reports no WeChat client (getWXAppSupportAPI() == 0), registers nothing and
// sends nothing (registerApp, sendReq and handleIntent answer false). No payment is ever made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public int getWXAppSupportAPI() {
                return 0;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // No WeChat client sends intents here, so there is never a result to hand on.
                return false;
            }
        };
    }
}
