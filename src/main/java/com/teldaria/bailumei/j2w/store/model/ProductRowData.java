/*
 * Two product items shown side by side in one list row.
 */
package com.teldaria.bailumei.j2w.store.model;

/**
 * 一行两个项目，右侧可为空
 */
public class ProductRowData {
	public ProductListModels.ProductItem datum_left;
	public ProductListModels.ProductItem datum_right;
}
