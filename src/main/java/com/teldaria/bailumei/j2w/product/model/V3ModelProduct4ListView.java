/*
 * Pairs two recommendation entries into one list row; a side left unset stays null.
 */
package com.teldaria.bailumei.j2w.product.model;

public class V3ModelProduct4ListView {
    public ModelProductNew.ProductsEntity productLeft;
    public ModelProductNew.ProductsEntity productright;
}
