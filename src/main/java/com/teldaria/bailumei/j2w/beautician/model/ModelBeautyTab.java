/*
 * Holds the labels of two sort tabs, "by distance" and "by price" followed by an up mark.
 */
package com.teldaria.bailumei.j2w.beautician.model;

public final class ModelBeautyTab {

    public static final String[] TITLE_TAB = new String[]{
            "按距离" ,
            "按价格 ∧",
    };

}
