/*
 * Shows the balance screen: a header with the balance and its active or frozen state, a list of
 * recharge cards built by MyMoneyAdapterItem, and a footer with a phone number. initData hands the
 * fragment arguments to the presenter. initTitle and showListViewTitle are the view calls that
 * fill the header and toggle the list title. Two dialogs share onPositiveButtonClicked and are
 * told apart by request codes: 22 for the call dialog and 33 for the exchange-code dialog. With
 * the event bus enabled, an account balance event triggers a reload.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.teldaria.bailumei.R;
import com.teldaria.bailumei.j2w.accoutnbalance.RechargeActivity;
import com.teldaria.bailumei.j2w.accoutnbalance.adapter.MyMoneyAdapterItem;
import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelAccountBalance;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.IMyMoneyPresenter;
import com.teldaria.bailumei.j2w.accoutnbalance.presenter.MyMoneyPresenter;
import com.teldaria.bailumei.j2w.common.event.IntentToEvent;
import com.teldaria.bailumei.j2w.common.utils.Utils;
import com.teldaria.bailumei.j2w.userinfo.dialog.CouponExchangeDialog;

import j2w.team.modules.dialog.provided.SimpleDialogFragment;
import j2w.team.mvp.adapter.J2WAdapterItem;
import j2w.team.mvp.fragment.J2WListFragment;
import j2w.team.mvp.presenter.J2WHelper;
import j2w.team.mvp.presenter.Presenter;

import java.util.List;

/**
 * "我的余额" Fragment
 */
@Presenter(MyMoneyPresenter.class)
public class MyMoneyFragment extends J2WListFragment<IMyMoneyPresenter> implements IMyMoneyFragment {

  @InjectView(R.id.tv_number)
  TextView tv_number;

  @InjectView(R.id.tv_yue)
  TextView tv_yue;

  @InjectView(R.id.tv_call)
  TextView tv_call;

  @InjectView(R.id.tv_cold_desc)
  TextView tv_cold_desc;

  @InjectView(R.id.tv_date)
  TextView tv_date;

  @InjectView(R.id.tv_coldinfo)
  TextView tv_coldinfo;


  @InjectView(R.id.rl_listview_title)
  RelativeLayout rl_listview_title;

  /**
   * Kept after the first showExchangeDialog, so later calls reuse the same instance with its
   * target already set.
   */
  public CouponExchangeDialog couponExchangeDialog;

  private String webUrl = "";


  @Override
  public int layoutId() {
    return R.layout.layout_mymoneyfragment;
  }

  @Override
  public int getHeaderLayout() {
    return R.layout.item_text_left_right;
  }

  @Override
  public int getFooterLayout() {
    return R.layout.item_call;
  }


  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    // Loading starts in initData and receives the Bundle that getInstance stored as arguments.
    getPresenter().loadingData(getArguments());
  }

  @Override
  public J2WAdapterItem getJ2WAdapterItem() {
    // The current screen width goes to the row, so rows can switch to smaller text below 500.
    MyMoneyAdapterItem itemview = new MyMoneyAdapterItem(getContext(), Utils.getScreenWidth(getActivity()));
    return itemview;
  }


  @OnClick({R.id.tv_call, R.id.ll_transactionrecord})
  public void onClickView(View view) {
    // The phone dialog targets this fragment with request code 22, so its positive button lands in
    // onPositiveButtonClicked. The transaction row pushes the record fragment onto the back stack.
    switch (view.getId()) {
      case R.id.tv_call://拨打电话电话
        SimpleDialogFragment
            .createBuilder()
            .setTitle(getResources().getString(R.string.phone_title))
            .setMessage(tv_call.getText().toString().trim())
            .setPositiveButtonText("呼叫")
            .setNegativeButtonText("取消")
            .setCancelable(true)
            .setTargetFragment(this, 22)
            .showAllowingStateLoss();
        break;
      case R.id.ll_transactionrecord:
        commitBackStackFragment(TransactionRecordFragment.getInstance());
        break;
    }

  }

  @Override
  public void onActionBar() {
    super.onActionBar();
    setActivityTitle("充值", 0);
  }

  @Override
  public void onPositiveButtonClicked(int requestCode) {
    super.onPositiveButtonClicked(requestCode);
    switch (requestCode) {
      case 22:
        getPresenter().callBailumeiServer();
        break;
      case 33:
        // When the field is null, the dialog is looked up in the fragment manager by its class
        // simple name before its typed code is read.
        if (couponExchangeDialog == null) {
          couponExchangeDialog = (CouponExchangeDialog) getFragmentManager().findFragmentByTag(CouponExchangeDialog.class.getSimpleName());
        }
        getPresenter().ExchangeCode(couponExchangeDialog.getEditTextValue());
        break;
    }
  }

  @Override
  public void showExchangeDialog() {
    // The dialog is created once with request code 33, so its positive button comes back to
    // onPositiveButtonClicked.
    if (couponExchangeDialog == null) {
      couponExchangeDialog = CouponExchangeDialog.getInstance();
      couponExchangeDialog.setTargetFragment(this, 33);
    }
    J2WHelper.commitDialogFragment(couponExchangeDialog);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    super.onItemClick(parent, view, position, id);
    // Position 0 is skipped, and other positions map to data index position - 1, matching one
    // header row. For example, position 3 opens index 2, while position 3 with only 2 items
    // returns early.
    if (position == 0 || null == getData() || getData().size() < position) {
      return;
    }
    final List<ModelAccountBalance.DataEntity.BalanceRechargeCardsEntity> data = getData();
    Bundle bundle = new Bundle();
    bundle.putInt("productId", data.get(position - 1).productId);
    intent2Activity(RechargeActivity.class, bundle);
  }

  @Override
  public void initTitle(ModelAccountBalance.DataEntity dataEntity) {
    tv_number.setText(dataEntity.myBalance);
    tv_cold_desc.setText(dataEntity.myBalanceExpire);
    tv_date.setText(dataEntity.myBalanceExpire);
    tv_coldinfo.setText(dataEntity.coldInfo);
    webUrl = dataEntity.faqUrl;

    // Below a screen width of 500 the header text shrinks, as the rows do in MyMoneyAdapterItem.
    if (Utils.getScreenWidth(getActivity()) < 500) {
      tv_number.setTextSize(15f);
      tv_yue.setTextSize(15f);
      tv_coldinfo.setTextSize(15f);
      tv_cold_desc.setTextSize(10f);
      tv_date.setTextSize(10f);
    }


    // An isCold value of "0" selects the active state; any other value selects the frozen state.
    if (dataEntity.isCold.equals("0")) {
      setTitleViewState(0);
    } else {
      setTitleViewState(1);
    }
  }


  /**
   * State 0 uses the active colour and shows only the date. State 1 greys the balance and shows
   * the frozen description and info instead. INVISIBLE keeps each view's space, so the header
   * layout does not shift. Any other state changes nothing.
   */
  private void setTitleViewState(int state) {
    switch (state) {
      case 0://有效
        tv_number.setTextColor(getResources().getColor(R.color.color_61c1bd));
        tv_cold_desc.setVisibility(View.INVISIBLE);
        tv_date.setVisibility(View.VISIBLE);
        tv_coldinfo.setVisibility(View.INVISIBLE);
        break;
      case 1://冻结
        tv_number.setTextColor(getResources().getColor(R.color.color_909090));
        tv_cold_desc.setVisibility(View.VISIBLE);
        tv_date.setVisibility(View.INVISIBLE);
        tv_coldinfo.setVisibility(View.VISIBLE);
        break;
    }
  }

  @Override
  public void showListViewTitle(boolean isShow) {
    rl_listview_title.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }


  /**
   * Delivered over the event bus, which isOpenEventBus turns on for this fragment; this event
   * makes the presenter reload the data.
   */
  public void onEvent(IntentToEvent.intent2AccoutBalance accoutBalance) {
    getPresenter().reLoadData(true);
  }

  @Override
  public boolean isOpenEventBus() {
    return true;
  }

  /**
   * Stores the bundle as arguments, which initData later passes to the presenter.
   */
  public static MyMoneyFragment getInstance(Bundle bundle) {
    MyMoneyFragment fragment = new MyMoneyFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
