// Stand-in for the Youzan shop SDK's WxPayModel: a shop page's WeChat Pay request. The stand-in
// bridge has no page-to-app channel, so none is made.
package com.youzan.sdk.model.trade;

public class WxPayModel {

    private String appId;
    private String partnerId;
    private String prepayId;
    private long timestamp;
    private String noncestr;
    private String pacKage;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPacKage() {
        return pacKage;
    }

    public String getSign() {
        return sign;
    }
}
