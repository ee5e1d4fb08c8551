/*
 * Holds a list of Datum records, each carrying an id, item number, titles, prices, a head picture,
 * an images string, service minutes, effectiveness and target-people text, a status and a sort
 * number. @Expose marks every field for a Gson instance configured to skip fields without that
 * annotation.
 */
package com.teldaria.bailumei.j2w.web.model;

import com.google.gson.annotations.Expose;
import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;

public class ModelWeb extends BaseModel {

    @Expose
    public List<Datum> data = new ArrayList<Datum>();

    public static class Datum extends J2WModel {
        @Expose
        public long id;
        @Expose
        public String itemNo;
        @Expose
        public String title;
        @Expose
        public String detailName;
        /**
         * shopPrice, startPrice and status are boxed, so they stay null when a value is absent,
         * while the long fields fall back to 0.
         */
        @Expose
        public Double shopPrice;
        @Expose
        public Double startPrice;
        @Expose
        public String headPic;
        @Expose
        public long serviceMinutes;
        @Expose
        public String imagesList;
        @Expose
        public String ops;
        @Expose
        public String effectiveness;
        @Expose
        public String fitPeople;
        @Expose
        public Integer status;
        @Expose
        public long sortNum;
    }

}
