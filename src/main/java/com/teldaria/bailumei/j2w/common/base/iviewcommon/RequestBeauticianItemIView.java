/*
 * View callback contract that receives a beautician's items, delivered as a product model.
 */
package com.teldaria.bailumei.j2w.common.base.iviewcommon;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;

public interface RequestBeauticianItemIView {

    /**
     * 获取美容师项目回调
     */
    public void RequestBeauticianItemsCallBack(ModelProduct model);

}
