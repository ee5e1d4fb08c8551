/*
 * A response model whose data list holds LoginUser entries, each pairing an lgCode with a User.
 * The list starts empty rather than null.
 */
package com.teldaria.bailumei.j2w.login.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;

public class ModelUser extends BaseModel {

    public List<LoginUser> data = new ArrayList<>();

    public class LoginUser extends J2WModel {
        public String lgCode;
        public User user;
    }
}
