/*
 * Project view contract extending J2WIViewViewpagerActivity without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base;

import j2w.team.mvp.J2WIViewViewpagerActivity;

public interface BailumeiIVPABActivity extends J2WIViewViewpagerActivity {

}
