/*
 * Footer row that shows a fixed tip text given at construction. bindData ignores its data and
 * position arguments and always writes that same text into tvTip.
 */
package com.teldaria.bailumei.j2w.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PackageFooterAdapterItem extends J2WAdapterItem {


    @Override
    public void bindData(Object data, int position, int adapterViewSize) {
        tvTip.setText(text);
    }

    @InjectView(R.id.tv_tip)
    TextView tvTip;

    @Override
    public int getItemLayout() {
        return R.layout.item_package_footer;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    String text;

    public PackageFooterAdapterItem(String text) {
        this.text = text;
    }
}
