// Stand-in for the Youzan shop SDK's OnRegister: the answer to YouzanSDK.asyncRegisterUser.
package com.youzan.sdk.http.engine;

public interface OnRegister {
    void onSuccess();

    void onFailed(QueryError error);
}
