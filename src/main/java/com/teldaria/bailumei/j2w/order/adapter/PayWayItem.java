/*
 * Shows one pay method as a read-only row, with no check mark or click handling. init binds the
 * views, then bindData sets the icon and title from a ModelPay and shows the subtitle only when it
 * has text.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.order.model.ModelPay;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PayWayItem extends J2WAdapterItem<ModelPay> {

    @InjectView(R.id.tv_pay_title)
    TextView tv_pay_title;

    @InjectView(R.id.tv_pay_subtitle)
    TextView tv_pay_subtitle;

    @InjectView(R.id.iv_pay_icon)
    ImageView iv_pay_icon;

    @Override
    public int getItemLayout() {
        return R.layout.item_payway_show;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(ModelPay item, int position, int itemCount) {
        iv_pay_icon.setImageResource(item.icon);
        tv_pay_title.setText(item.title);
        // TextUtils.isEmpty is true for both null and "", so either value hides the subtitle. The
        // else branch sets VISIBLE again, so a subtitle hidden by an earlier bind reappears.
        if (TextUtils.isEmpty(item.subtitle)) {
            tv_pay_subtitle.setVisibility(View.GONE);
        } else {
            tv_pay_subtitle.setVisibility(View.VISIBLE);
            tv_pay_subtitle.setText(item.subtitle);
        }

    }

}
