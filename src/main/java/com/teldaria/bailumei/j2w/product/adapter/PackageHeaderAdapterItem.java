/*
 * Header row that only supplies the item_package_header layout; init and bindData do nothing, so
 * the layout shows exactly as inflated.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PackageHeaderAdapterItem extends J2WAdapterItem{

    @Override
    public int getItemLayout() {
        return R.layout.item_package_header;
    }

    @Override
    public void init(View contentView) {

    }

    @Override
    public void bindData(Object item, int position, int listCount) {

    }
}
