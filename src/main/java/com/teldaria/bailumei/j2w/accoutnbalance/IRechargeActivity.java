/*
 * Recharge screen view contract that adds no methods to J2WIViewABActivity.
 */
package com.teldaria.bailumei.j2w.accoutnbalance;

import j2w.team.mvp.J2WIViewABActivity;

public interface IRechargeActivity extends J2WIViewABActivity {

}
