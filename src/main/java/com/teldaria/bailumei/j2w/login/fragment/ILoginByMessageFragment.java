/*
 * View callbacks for the SMS-code login screen: leaving after login, and starting or stopping the
 * resend countdown.
 */
package com.teldaria.bailumei.j2w.login.fragment;

import j2w.team.mvp.fragment.J2WIViewFragment;

public interface ILoginByMessageFragment extends J2WIViewFragment {

    /** 登陆成功跳转首页*/
    void intent2Home(boolean isSuccess);
    /** 启动定时器*/
    void timerStart();
    /** 停止定时器*/
    void timerStop();
}
