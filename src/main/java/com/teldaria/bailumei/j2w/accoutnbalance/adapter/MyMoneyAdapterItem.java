/*
 * Renders one balance recharge card row in the account balance list. The host creates the item
 * with a context and a screen width. getItemLayout supplies the row layout, and init binds the
 * views through ButterKnife. bindData then fills in the product name, title and remark, picks a
 * background by position, and shrinks the text on narrow screens.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelAccountBalance;

import j2w.team.mvp.adapter.J2WAdapterItem;

public class MyMoneyAdapterItem extends J2WAdapterItem<ModelAccountBalance.DataEntity.BalanceRechargeCardsEntity> {

  @InjectView(R.id.tv_money)
  TextView tv_money;

  @InjectView(R.id.tv_freemoney)
  TextView tv_freemoney;

  @InjectView(R.id.tv_desc)
  TextView tv_desc;

  @InjectView(R.id.ll_item_coupons)
  LinearLayout ll_item_coupons;

  private Context mContext;
  /**
   * Width given by the creator; bindData switches to smaller text sizes when it is below 500.
   */
  private int mScreenWidth;

  public MyMoneyAdapterItem(Context context, int width) {
    this.mContext = context;
    mScreenWidth = width;
  }


  @Override
  public int getItemLayout() {
    return R.layout.item_coupons;
  }

  @Override
  public void init(View contentView) {
    ButterKnife.inject(this, contentView);
  }


  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  @Override
  public void bindData(ModelAccountBalance.DataEntity.BalanceRechargeCardsEntity obj, int position, int size) {
    tv_money.setText(obj.productName);
    tv_freemoney.setText(obj.title);
    tv_desc.setText(obj.remark);
    // Backgrounds cycle in groups of four by row position, so neighbouring rows differ. For
    // example, position 5 gives 5 % 4 = 1, which selects the second drawable, and position 8 gives
    // 0, which selects the first again.
    switch (position % 4) {
      case 0:
        ll_item_coupons.setBackgroundResource(R.drawable.coupons_item_blo);
        break;
      case 1:
        ll_item_coupons.setBackgroundResource(R.drawable.coupons_item_gr);
        break;
      case 2:
        ll_item_coupons.setBackgroundResource(R.drawable.coupons_item_re);
        break;
      case 3:
        ll_item_coupons.setBackgroundResource(R.drawable.coupons_item_yl);
        break;
    }

    //适配5以下屏幕
    if (mScreenWidth < 500) {
      tv_money.setTextSize(13f);
      tv_freemoney.setTextSize(10f);
      tv_desc.setTextSize(10f);
    }

  }
}
