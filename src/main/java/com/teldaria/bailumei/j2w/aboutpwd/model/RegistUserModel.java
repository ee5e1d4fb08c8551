/*
 * Response of the register, reset and forget password calls; registration reads the user and
 * lgCode from the first data entry.
 */
package com.teldaria.bailumei.j2w.aboutpwd.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.login.model.User;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;

public class RegistUserModel extends BaseModel {
    public List<Datum> data = new ArrayList<Datum>();

    public static class Datum extends J2WModel {
        public User user;

        public String lgCode;
    }
}
