/*
 * City list response holding a data list of cities, each with an id, a name and a status that Gson
 * reads. isGps is not exposed to Gson. The presenter sets it locally on the row that matches the
 * located city.
 */
package com.teldaria.bailumei.j2w.morecity.model;

import com.google.gson.annotations.Expose;
import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;

public class ModelCity extends BaseModel {

    @Expose
    public List<Datum> data = new ArrayList<Datum>();

    public static class Datum extends J2WModel {
        @Expose
        public Integer id;
        @Expose
        public String cityName;
        @Expose
        public Integer status;
        public boolean isGps;

    }

}
