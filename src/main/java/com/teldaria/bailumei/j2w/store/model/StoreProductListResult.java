/*
 * Paged reply of one store's products under a tag.
 */
package com.teldaria.bailumei.j2w.store.model;

import com.teldaria.bailumei.j2w.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店某标签下的项目（分页）
 */
public class StoreProductListResult extends BaseModel {
	/**
	 * Each item is a ProductListModels.ProductItem, which ProductRows.pair groups two to a row.
	 */
	public List<ProductListModels.ProductItem> data = new ArrayList<>();
}
