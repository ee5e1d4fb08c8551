/*
 * Renders a header row of an address picker from a BaseAddressModle's title and title_subtitle.
 * Each bind sets the visibility of both the container and the subtitle, so a reused row does not
 * keep an earlier header's state. Empty or null text hides its part.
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

/**
 * <p>
 * 功能: 选择地址 标题
 * <p>
 * 
 */
public class AddressTitleAdapter extends J2WAdapterItem<BaseAddressModle> {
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
    public void bindData(BaseAddressModle addressInfo, int position, int count) {
        // A clickable container takes taps itself, so a tap on a header is used up there and does
        // not reach the list's item click.
        ll_payway_title.setClickable(true);
        if (!TextUtils.isEmpty(addressInfo.title)) {
            ll_payway_title.setVisibility(View.VISIBLE);
            tv_title.setText(addressInfo.title);
        } else {
            ll_payway_title.setVisibility(View.GONE);
        }

        // Checked apart from the title. Example: title "A" with an empty subtitle leaves the
        // container visible and the subtitle gone.
        if (!TextUtils.isEmpty(addressInfo.title_subtitle)) {
            tv_title_subtitle.setVisibility(View.VISIBLE);
            tv_title_subtitle.setText(addressInfo.title_subtitle);
        } else {
            tv_title_subtitle.setVisibility(View.GONE);
        }
    }

}
