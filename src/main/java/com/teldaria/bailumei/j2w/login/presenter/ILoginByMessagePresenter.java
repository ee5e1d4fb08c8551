/*
 * Contract for logging in by text-message code: one call requests a code for a phone number, the
 * other signs in with the phone number and that code.
 */
package com.teldaria.bailumei.j2w.login.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ILoginByMessagePresenter extends BailumeiIPresenter {

    /**
     * 获取验证码
     *
     * @param mobile
     *            手机号
     */
    public void loadingData(String mobile);

    /**
     * 登陆
     */
    public void login(String mobile, String lgCode);
}
