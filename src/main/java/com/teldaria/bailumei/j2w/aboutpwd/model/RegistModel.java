/*
 * Request body passed to the register, reset and forget password calls.
 */
package com.teldaria.bailumei.j2w.aboutpwd.model;

import j2w.team.mvp.model.J2WModel;

public class RegistModel extends J2WModel {

    public String phone;

    public String vcode;

    public String password;

    public String channel;
}
