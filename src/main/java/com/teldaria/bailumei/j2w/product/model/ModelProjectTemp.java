/*
 * Holds one row of up to two products for a two-column product list.
 */
package com.teldaria.bailumei.j2w.product.model;

import j2w.team.mvp.model.J2WModel;

/**
 * 临时中转
 */
public class ModelProjectTemp extends J2WModel {
	public ModelProductNew.ProductsEntity datumLeft;
	public ModelProductNew.ProductsEntity datumRight;
}
