/*
 * Renders one payment method row and reports the checked method back to its host. The host passes
 * an IMyInterface callback to the constructor. bindData fills the icon, title and subtitle from a
 * ModelPay. For a checked entry it calls the callback and then shows the check mark.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.order.model.ModelPay;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class RechargeAdapterItem extends J2WAdapterItem<ModelPay> {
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

  IMyInterface iMyInterface;

  public RechargeAdapterItem(IMyInterface iMyInterface) {
    this.iMyInterface = iMyInterface;
  }

  @Override
  public int getItemLayout() {
    return R.layout.new_item_pay;
  }

  @Override
  public void init(View contentView) {
    ButterKnife.inject(this, contentView);
  }

  @Override
  public void bindData(ModelPay payInfo, int position, int size) {
    iv_pay_icon.setImageResource(payInfo.icon);
    tv_pay_title.setText(payInfo.title);
    tv_pay_subtitle.setText(payInfo.subtitle);

    // The callback fires during binding, so it runs again every time a checked row is rebound. An
    // unchecked row clears the check image instead.
    if (payInfo.isCheck) {
      iMyInterface.setPosition(payInfo);
      iv_pay_check.setImageResource(R.drawable.icon_pay_checked);
    } else {
      iv_pay_check.setImageBitmap(null);
    }

    // Only the last row shows the full-width line in place of the inset divider. For example, with
    // size 3 only position 2 hides lineDivider.
    if (position == size - 1) {
      lineDivider.setVisibility(View.GONE);
      lineFull.setVisibility(View.VISIBLE);
    } else {
      lineDivider.setVisibility(View.VISIBLE);
      lineFull.setVisibility(View.GONE);
    }

  }

  public interface IMyInterface {
    /**
     * 告诉支付页面该启用哪一种支付方式
     */
    public void setPosition(ModelPay payInfo);
  }
}
