/*
 * Shares the shape of ModelBeautyDetail: a list of Datum, each pairing a ModelBeauty.Datum with
 * Categories. Categories holds three product lists named s0001, s0002 and s0003, and every list
 * starts empty.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.model.J2WModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ModelBeautyItem extends BaseModel {
    public List<Datum> data = new ArrayList<>();

    public class Datum extends J2WModel {
        public ModelBeauty.Datum beautician;
        public Categories categories;
    }

    /**
     * An inner class, so each Categories is tied to an enclosing ModelBeautyItem.
     */
    public class Categories extends J2WModel implements Serializable {
        public List<ModelProduct.Datum> s0002 = new ArrayList<>();
        public List<ModelProduct.Datum> s0001 = new ArrayList<>();
        public List<ModelProduct.Datum> s0003 = new ArrayList<>();
    }

}
