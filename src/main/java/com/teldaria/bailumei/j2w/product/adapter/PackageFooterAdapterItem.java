/*
 * Footer row showing a fixed tip. The text comes in through the constructor, init binds tvTip, and
 * bindData writes the stored tip whatever item or position it receives.
 */
package com.teldaria.bailumei.j2w.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PackageFooterAdapterItem extends J2WAdapterItem {

    @InjectView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Kept for the life of the item, so every bind shows the same text.
     */
    String mTip;

    public PackageFooterAdapterItem(String tip){
        mTip = tip;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_package_footer;
    }

    @Override
    public void init(View contentView) {
        ButterKnife.inject(this, contentView);
    }

    @Override
    public void bindData(Object item, int position, int listCount) {
        tvTip.setText(mTip);
    }
}
