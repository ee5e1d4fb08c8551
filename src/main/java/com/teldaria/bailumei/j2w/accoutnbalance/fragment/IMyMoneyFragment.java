/*
 * View contract for the balance screen: fill the header from account data, toggle the list title,
 * and open the exchange-code dialog.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelAccountBalance;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface IMyMoneyFragment extends J2WIViewListFragment {
  void initTitle(ModelAccountBalance.DataEntity dataEntity);

  void showListViewTitle(boolean isShow);

  void showExchangeDialog();
}
