/*
 * Callback a view implements to receive a ModelProduct response from a presenter.
 */
package com.teldaria.bailumei.j2w.common.iview;

import com.teldaria.bailumei.j2w.product.model.ModelProduct;

/**
 * @description 美业师的返回
 */
public interface RequestBeauticianItemIView {

	public void RequestBeauticianItemsCallBack(ModelProduct requestModel);

}
