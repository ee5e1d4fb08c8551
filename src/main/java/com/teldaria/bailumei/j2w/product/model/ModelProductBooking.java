/*
 * Response whose data holds product rows of the shared ModelProduct.Datum type.
 */
package com.teldaria.bailumei.j2w.product.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.List;

public class ModelProductBooking extends BaseModel {

    public List<ModelProduct.Datum> data ;

}
