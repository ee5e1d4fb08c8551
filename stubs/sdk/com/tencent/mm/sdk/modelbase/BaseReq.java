// Stand-in for the WeChat SDK's BaseReq: the base of requests passed to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
