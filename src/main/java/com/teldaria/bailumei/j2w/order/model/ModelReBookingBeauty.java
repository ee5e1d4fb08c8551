/*
 * Response model listing, for each beautician record, the items and service products available for
 * rebooking.
 */
package com.teldaria.bailumei.j2w.order.model;

import com.teldaria.bailumei.j2w.beautician.model.ModelBeauty;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelReBookingBeauty extends BaseModel {

    public List<Datum> data = new ArrayList<Datum>();

    public class Datum extends J2WModel implements Serializable {
        /**
         * Both lists start empty, so they stay non-null unless a deserialized or assigned value
         * replaces them.
         */
        public List<Integer> avaliableItems = new ArrayList<Integer>();
        public List<ModelProduct.Datum> avaliableServiceItems = new ArrayList<ModelProduct.Datum>();
        public ModelBeauty.Datum beauticianDto;
    }
}
