/*
 * Contract for password login: a single call takes the user name and password and starts the
 * sign-in.
 */
package com.teldaria.bailumei.j2w.login.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface ILoginPresenter extends BailumeiIPresenter {

    /**
     * 登陆
     */
    void LoginUser(String userName, String pwd);
}
