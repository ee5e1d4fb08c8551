package com.teldaria.bailumei.j2w.aboutpwd.presenter;

import com.teldaria.bailumei.j2w.aboutpwd.model.RegistModel;
import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * Actions of the password fragment. PwdPresenter runs each one in the background and reports back
 * through IAboutFragment.
 */
public interface IPwdPresenter extends BailumeiIPresenter {
    /**
     * 功能描述：获取验证码
     *
     * @param phone
     * @param option
     */
    void requestAuthCode(String phone, String option);

    /**
     * 功能描述：注册
     *
     * @param model
     */
    void registUser(RegistModel model);

    /**
     * 功能描述：重置密码
     *
     * @param model
     */
    void resetPwd(RegistModel model);

    /**
     * 功能描述：忘记密码
     *
     * @param model
     */
    void forgetPwd(RegistModel model);
}
