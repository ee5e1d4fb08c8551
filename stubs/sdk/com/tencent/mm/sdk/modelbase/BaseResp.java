// Stand-in for the WeChat SDK's BaseResp: the base of the results WeChat hands back; errCode 0 is success.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
