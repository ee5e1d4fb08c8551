/*
 * Holds a list of entries, each with a url and a pointRuleUrl string.
 */
package com.teldaria.bailumei.j2w.web.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelDuiba extends BaseModel {
    public List<DataEntity> data;

    public static class DataEntity {
        public String url;
        public String pointRuleUrl;
    }
}
