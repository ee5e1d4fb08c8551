/*
 * Holds the profile records used to log a user in to the external mall; DataEntity is
 * Serializable, so a record can pass through Java serialization.
 */
package com.teldaria.bailumei.j2w.home.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class YouzanLoginInfo extends BaseModel {
    public List<DataEntity> data;

    public static class DataEntity implements Serializable {
        public String gender;
        public String nickName;
        public String avatar;
        public String userName;
        public String telephone;
        public String userId;
    }
}
