// Stand-in for the Tencent XG push SDK's XGPushRegisterResult: a registration result with its token.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private String token;

    public String getToken() {
        return token;
    }
}
