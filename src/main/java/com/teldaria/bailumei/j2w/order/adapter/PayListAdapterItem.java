/*
 * Shows one selectable pay method as a list row. getItemLayout supplies the layout, init binds its
 * views, and bindData fills them from a ModelPay. bindData styles usable and unusable methods
 * differently, marks the checked one and reports it to the host through IPayFragment. It also
 * picks a divider by the row's position.
 */
package com.teldaria.bailumei.j2w.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.order.model.ModelPay;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class PayListAdapterItem extends J2WAdapterItem<ModelPay> {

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

    /**
     * Receives the checked ModelPay from bindData. It is called again on every bind of a checked
     * item, not once per selection.
     */
    IPayFragment mIPayFragment;

    /**
     * Used for colour resources and also cast to Activity to read the screen width, so it must be
     * an Activity or bindData throws ClassCastException.
     */
    Context mContext;

    /**
     * Callback the host implements so the row can tell it which pay method is currently checked.
     */
    public interface IPayFragment {

        void setPosition(ModelPay mPayPay);
    }

    public PayListAdapterItem(IPayFragment mIPayFragment, Context mContext) {
        super();
        this.mIPayFragment = mIPayFragment;
        this.mContext = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.new_item_pay;
    }

    @Override
    public void init(View view) {
        // Must run before bindData, which dereferences every injected field.
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(ModelPay item, int position, int itemCount) {
        iv_pay_icon.setImageResource(item.icon);
        tv_pay_title.setText(item.title);
        tv_pay_subtitle.setText(item.subtitle);
        tv_desc.setText(item.business);

        // canUse must be non-null. The value "1" gives dark text, hides the description and makes
        // the row non-clickable. Any other value gives light text, shows the description and makes
        // the row clickable. Every property is set in both branches, so the result never depends
        // on an earlier bind of this item.
        if (item.canUse.equals("1")) {
            tv_pay_title.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_pay_subtitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tv_desc.setVisibility(View.GONE);
            ll_item.setClickable(false);
        } else {
            tv_pay_title.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
            tv_pay_subtitle.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
            tv_desc.setVisibility(View.VISIBLE);
            ll_item.setClickable(true);
        }

        // Below a width of 500 the description drops to size 13. At 500 or more its size is left
        // unchanged.
        if (Utils.getScreenWidth((Activity) mContext) < 500) {// 小屏幕使用较小字号
            tv_desc.setTextSize(13);
        }

        if (item.isCheck) {
            mIPayFragment.setPosition(item);
            iv_pay_check.setImageResource(R.drawable.icon_pay_checked);
        } else {// 未选中状态时，赋值空
            // Clears the check image so that an unchecked row shows no mark.
            iv_pay_check.setImageBitmap(null);
        }

        // For example, with four items, positions 1 and 2 get the inset divider and positions 0
        // and 3 get the full-width line. A single item, at position 0 with a count of 1, gets the
        // full-width line.
        if (position != itemCount - 1 && position != 0) {
            lineDivider.setVisibility(View.VISIBLE);
            lineFull.setVisibility(View.GONE);
        } else {// 首尾item使用通栏分割线
            lineDivider.setVisibility(View.GONE);
            lineFull.setVisibility(View.VISIBLE);
        }
    }

}
