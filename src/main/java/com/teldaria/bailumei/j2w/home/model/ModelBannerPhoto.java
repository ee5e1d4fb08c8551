/*
 * Gson model of a banner photo list: data holds one Datum per photo, each carrying its url, file
 * path, show status, sort order, id and creation and expiry times.
 */
package com.teldaria.bailumei.j2w.home.model;

import com.google.gson.annotations.Expose;
import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class ModelBannerPhoto extends BaseModel {

    public static class Datum {
        @Expose
        public String url;
        @Expose
        public Integer showStatus;
        @Expose
        public long createTime;
        @Expose
        public long id;
        @Expose
        public String filePath;
        @Expose
        public long expireTime;
        @Expose
        public Integer sort;
    }
    @Expose
    public List<Datum> data = new ArrayList<Datum>();
}
