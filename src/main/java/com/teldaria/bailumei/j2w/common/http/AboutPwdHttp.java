/*
 * Declares the account-verification requests: sending SMS codes, registering, recovering or
 * changing a password, and logging in with a code. Each method maps to one server path through its
 * annotation. @Query arguments go into the query string and @Body arguments become the request
 * body. The opt constants are the values passed as the opt parameter. OPT_RESET and OP_FORGET hold
 * the same string, so either one sends the same operation.
 */
package com.teldaria.bailumei.j2w.common.http;

import com.teldaria.bailumei.j2w.aboutpwd.model.ModelConfirCode;
import com.teldaria.bailumei.j2w.aboutpwd.model.RegistModel;
import com.teldaria.bailumei.j2w.aboutpwd.model.RegistUserModel;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.login.model.ModelUser;

import j2w.team.modules.http.annotations.Body;
import j2w.team.modules.http.annotations.GET;
import j2w.team.modules.http.annotations.POST;
import j2w.team.modules.http.annotations.Query;

/**
 * @Description 获取验证码请求
 */
public interface AboutPwdHttp {

    /**
     * 操作 用户注册
     */
    public static final String OPT_REGIST = "user_reg";

    /**
     * 操作 忘记密码
     */
    public static final String OPT_RESET = "user_forget_pwd";

    /**
     * 操作 重置密码
     */
    public static final String OP_FORGET = "user_forget_pwd";

    /**
     * 获取验证码
     *
     * @param opt_reg
     * @param phone
     */
    @POST("/blm/usernp/sms_send")
    public ModelConfirCode getConfirCode(@Query("opt") String opt_reg, @Query("phone") String phone);

    /**
     * 用户注册
     * @param model
     */
    @POST("/blm/v3/open/user/reg")
    public RegistUserModel registUser(@Body RegistModel model);

    /**
     * 忘记密码
     * @param model
     */
    @POST("/blm/open/user/forgetpwd")
    public RegistUserModel forgetPwd(@Body RegistModel model);

    /**
     * Changes a user's password under the /bg/ path. It takes the same RegistModel body as
     * registUser and forgetPwd and returns the same RegistUserModel.
     */
    @POST("/blm/bg/user/modify_passwd")
    public RegistUserModel resetPwd(@Body RegistModel registModel);
    /**
     * 验证码登录
     * @param phone
     * @param confirmCode
     */
    @POST("/blm/usernp/v3/login")
    public ModelUser loginByConfirCode(@Query("phone") String phone, @Query("code") String confirmCode);

    /**
     * A second code request: a GET on a different path that returns only a BaseModel. Its
     * arguments come in the order phone then opt, the reverse of getConfirCode.
     */
    @GET("/base/open/sms/sms_send")
    public BaseModel requestVerifyCode(@Query("phone") String phone, @Query("opt") String opt);
}
