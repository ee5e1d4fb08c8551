/*
 * Shows one Baidu map search result (a PoiInfo) as a row with its name and address. init binds the
 * two labels once per row view, and bindData copies the point's name and address into them on each
 * bind.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class SearchAddressListAdapter extends J2WAdapterItem<PoiInfo> {

    @InjectView(R.id.name) TextView name;
    @InjectView(R.id.address) TextView address;


    @Override
    public int getItemLayout() {
        return R.layout.new_item_search_address;
    }

    @Override
    public void init(View v) {
        ButterKnife.inject(this, v);
    }

    @Override
    public void bindData(PoiInfo data, int position, int type) {
        name.setText(data.name);
        address.setText(data.address);
    }
}
