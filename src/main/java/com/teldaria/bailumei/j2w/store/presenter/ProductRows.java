/*
 * Groups product items into rows of two, in input order, for a two-column list.
 */
package com.teldaria.bailumei.j2w.store.presenter;

import com.teldaria.bailumei.j2w.store.model.ProductListModels;
import com.teldaria.bailumei.j2w.store.model.ProductRowData;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目两两成行（V3ProductListAdapterItem 一行显示两个）
 */
final class ProductRows {

    /**
     * Walks the items two at a time. An odd count leaves the last row's right slot null; for
     * example, 5 items give 3 rows and rows[2].datum_right is null. An empty list gives no rows.
     */
    static List<ProductRowData> pair(List<ProductListModels.ProductItem> items) {
        List<ProductRowData> rows = new ArrayList<>();
        for (int i = 0; i < items.size(); i += 2) {
            ProductRowData row = new ProductRowData();
            row.datum_left = items.get(i);
            row.datum_right = i + 1 < items.size() ? items.get(i + 1) : null;
            rows.add(row);
        }
        return rows;
    }
}
