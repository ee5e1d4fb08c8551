/*
 * Project view contract extending J2WIViewABActivity without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base;

import j2w.team.mvp.J2WIViewABActivity;

public interface BailumeiIABActivity extends J2WIViewABActivity {

}
