/*
 * Base presenter contract that adds three app-wide requests to the framework presenter: push token
 * upload, server time, and the service city list.
 */
package com.teldaria.bailumei.j2w.common.base.presenter;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface BailumeiIPresenter<T> extends J2WIPresenter<T> {

    /**
     * 发送推送Token
     */
    public void postPushToken(String token);

    /**
     * 请求服务端时间
     */
    public void requestServerTime();

    /**
     * 拉取城市
     */
    public void requestServiceCity();

}
