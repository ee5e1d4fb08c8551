/*
 * Integer codes pick the password screen mode, and a bundle key carries that code between screens.
 */
package com.teldaria.bailumei.j2w.aboutpwd.model;

public class AboutPwdConstans {

    // 重置
    public static final int PWD_RESET = 0x01;
    // 设置
    public static final int PWD_SET = 0x02;
    // 忘记密码
    public static final int PWD_FORGET_CHANGE = 0x03;


    public static final String PARAM_DISPATCHA_CODE = "dispatch_code";
}
