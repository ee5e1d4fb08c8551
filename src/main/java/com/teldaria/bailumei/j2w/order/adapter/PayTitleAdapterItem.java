/*
 * Header row of the pay list. init binds its one LinearLayout, and bindData makes it clickable
 * without reading the item, position or count.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PayTitleAdapterItem extends J2WAdapterItem {

    @InjectView(R.id.ll_payway_title)
    LinearLayout ll_payway_title;

    public PayTitleAdapterItem() {
        super();
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_item_pay_title;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(Object item, int position, int itemCount) {
        ll_payway_title.setClickable(true);
    }

}
