/*
 * Holds a list of Datum, each pairing a list of category names with a map from String keys to
 * lists of ModelProduct.Datum. Datum and CategoriesName are inner rather than static classes, so
 * each instance is tied to an enclosing ModelBeauticianItem.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.product.model.ModelProduct;

import j2w.team.mvp.model.J2WModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModelBeauticianItem extends BaseModel {
    public List<Datum> data = new ArrayList<>();

    public class Datum extends J2WModel {
        public List<CategoriesName> categorieNames ;
        public Map<String, List<ModelProduct.Datum>> categories;
    }

    public class CategoriesName {
        public String categoryName;
        public int categoryId;
        public String categoryPic;
    }

}
