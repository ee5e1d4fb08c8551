/*
 * Holds beautician detail as a list of Datum. Each Datum pairs a ModelBeauty.Datum with a
 * Categories object that holds three product lists under the fixed names s0001, s0002 and s0003.
 * All lists start empty.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelBeautyDetail extends BaseModel {
    public List<Datum> data = new ArrayList<Datum>();

    public class Datum extends J2WModel {
        public ModelBeauty.Datum beautician;
        public Categories categories;
    }

    /**
     * The three lists are declared in the order s0002, s0001, s0003, and nothing here gives them
     * meaning beyond their names.
     */
    public class Categories extends J2WModel implements Serializable {
        public List<ModelProduct.Datum> s0002 = new ArrayList<ModelProduct.Datum>();
        public List<ModelProduct.Datum> s0001 = new ArrayList<ModelProduct.Datum>();
        public List<ModelProduct.Datum> s0003 = new ArrayList<ModelProduct.Datum>();
    }

}
