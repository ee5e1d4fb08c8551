/*
 * One list row of two products; ProductListPresenter leaves datum_right null for an odd last row.
 */
package com.teldaria.bailumei.j2w.product.model;

public class V3ModelProductItem {
    public ModelProduct.Datum datum_left;
    public ModelProduct.Datum datum_right;
}
