/*
 * View contract for balance screens; adds no methods to J2WIViewABActivity.
 */
package com.teldaria.bailumei.j2w.accoutnbalance;

import j2w.team.mvp.J2WIViewABActivity;

public interface IAccountBalanceActivity extends J2WIViewABActivity {

}
