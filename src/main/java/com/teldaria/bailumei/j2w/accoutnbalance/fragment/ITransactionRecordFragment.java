/*
 * Extends the pull list view contract with one call that fills a title area from three strings.
 */
package com.teldaria.bailumei.j2w.accoutnbalance.fragment;

import j2w.team.mvp.fragment.J2WIViewPullListFragment;

public interface ITransactionRecordFragment extends J2WIViewPullListFragment {

  void initTitleView(String vipString, String vipMoneyNumber, String vipTimeLimit);

}
