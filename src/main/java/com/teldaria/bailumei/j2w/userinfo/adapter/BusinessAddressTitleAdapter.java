/*
 * Renders a section header in a business address list from a BaseAddressModle's title and
 * title_subtitle, using the same item layout as AddressTitleAdapter. Each bind shows or hides the
 * container and the subtitle on its own, so reused rows do not keep an earlier header's state.
 */
package com.teldaria.bailumei.j2w.userinfo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.userinfo.model.BaseAddressModle;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class BusinessAddressTitleAdapter extends J2WAdapterItem<BaseAddressModle> {
    @InjectView(R.id.ll_payway_title)
    LinearLayout ll_payway_title;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    @InjectView(R.id.tv_title_subtitle)
    TextView tv_title_subtitle;

    @Override
    public int getItemLayout() {
        return R.layout.new_item_pay_title_subtitle;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(BaseAddressModle baseAddressModle, int position, int count) {

        // Marking the container clickable makes it take taps itself, so a tap on a header does not
        // reach the list's item click.
        ll_payway_title.setClickable(true);
        if (!TextUtils.isEmpty(baseAddressModle.title)) {
            ll_payway_title.setVisibility(View.VISIBLE);
            tv_title.setText(baseAddressModle.title);
        } else {
            ll_payway_title.setVisibility(View.GONE);
        }

        // Independent of the title check. A non-empty subtitle with an empty title sets the
        // subtitle visible inside a container that is itself hidden.
        if (!TextUtils.isEmpty(baseAddressModle.title_subtitle)) {
            tv_title_subtitle.setVisibility(View.VISIBLE);
            tv_title_subtitle.setText(baseAddressModle.title_subtitle);
        } else {
            tv_title_subtitle.setVisibility(View.GONE);
        }

    }

}
