/*
 * Holds a list of BeauticianTime. Each one carries sort options, a start and end value, a category
 * list, whether there is an order position with its address and coordinates, a city id and
 * serviceNow.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelFirstIn extends BaseModel {
    public List<BeauticianTime> data = new ArrayList<BeauticianTime>();

    public static class CategorysEntity {
        public int categoryId;
        public String categoryName;
        public String categoryPic;
    }

    /**
     * BeauticianTime and SortBy are inner classes, while CategorysEntity is static.
     */
    public class BeauticianTime extends J2WModel implements Serializable  {
        public List<SortBy> sorts = new ArrayList<SortBy>();
        public long start;
        public long end;
        /**
         * Has no initializer, unlike sorts, so it is null until set.
         */
        public List<CategorysEntity> categorys;
        public boolean hasOrderPosition;
        public String orderAddres;
        public double lat;
        public double lng;
        public int cityId;
        public long serviceNow;
    }

    public class SortBy extends J2WModel implements Serializable {
        public String sortName;
        public int sortValue ;// {sortName:按距离,sortValue:1}
    }

}
