/*
 * List view contract that fills its header and footer from recharge data and can open the account
 * balance screen.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import com.teldaria.bailumei.j2w.accoutnbalance.model.ModelRecharge;

import j2w.team.mvp.fragment.J2WIViewListFragment;

public interface IRechargeFragment extends J2WIViewListFragment {
  void initHeaderAndFooter(ModelRecharge.DataEntity dataEntity);

  void intent2AccountBalanceActivity();
}
