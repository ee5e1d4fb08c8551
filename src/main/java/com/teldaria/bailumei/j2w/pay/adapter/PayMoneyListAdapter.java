/*
 * Renders one payment channel row: icon, name, balance text and business note. A channel that
 * cannot be used is greyed out and shows its explanation; a selected channel shows a check image;
 * the last row gets a full-width bottom line. bindData casts each item to PayChannel and passes
 * it, with its position and the list count, to fillPayMethod.
 */
package com.teldaria.bailumei.j2w.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaria.bailumei.j2w.common.utils.Utils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.j2w.booking.model.PayChannel;

import com.teldaria.bailumei.R;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PayMoneyListAdapter extends J2WAdapterItem {

    @InjectView(R.id.tv_pay_title)
    TextView tv_pay_title;
    @InjectView(R.id.tv_pay_subtitle)
    TextView tv_pay_subtitle;
    @InjectView(R.id.iv_pay_icon)
    ImageView iv_pay_icon;
    @InjectView(R.id.iv_pay_check)
    ImageView iv_pay_check;
    @InjectView(R.id.line_divider)
    View lineDivider;
    @InjectView(R.id.line_full)
    View lineFull;
    @InjectView(R.id.tv_desc)
    TextView tv_desc;
    @InjectView(R.id.ll_item)
    LinearLayout ll_item;
    Context context;

    @Override
    public void bindData(Object item, int position, int count) {

        fillPayMethod((PayChannel) item, position, count);
    }

    public PayMoneyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_item_pay;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    public void fillPayMethod(PayChannel channel, int position, int count) {
        iv_pay_icon.setImageResource(channel.icon);
        tv_pay_title.setText(channel.name);
        tv_pay_subtitle.setText(channel.blance);
        tv_desc.setText(channel.business);

        // Only a canUse of exactly "1" counts as usable; null or any other string gives the
        // color_e0e0e0 colour and shows tv_desc.
        tv_pay_title.setTextColor("1".equals(channel.canUse) ? context.getResources().getColor(
                R.color.color_666666) : context.getResources().getColor(R.color.color_e0e0e0));
        tv_pay_subtitle.setTextColor("1".equals(channel.canUse) ? context.getResources().getColor(
                R.color.color_666666) : context.getResources().getColor(R.color.color_e0e0e0));
        tv_desc.setVisibility("1".equals(channel.canUse) ? View.GONE : View.VISIBLE);
        ll_item.setClickable(!"1".equals(channel.canUse));
        // The cast requires the context passed to the constructor to be an Activity. Below a width
        // of 500, tv_desc drops to text size 13, and nothing here sets it back.
        if (Utils.getScreenWidth((Activity) context) < 500) {
            tv_desc.setTextSize(13);
        }

        if (channel.isCheck) {
            iv_pay_check.setImageResource(R.drawable.icon_pay_checked);
        } else {
            // Clearing the bitmap removes a check left over from an earlier bind.
            iv_pay_check.setImageBitmap(null);
        }
        // With a count of 3, positions 0 and 1 show the divider and position 2 shows the full
        // line.
        if (position == count - 1) {
            lineDivider.setVisibility(View.GONE);
            lineFull.setVisibility(View.VISIBLE);
        } else {
            lineDivider.setVisibility(View.VISIBLE);
            lineFull.setVisibility(View.GONE);
        }

    }
}
