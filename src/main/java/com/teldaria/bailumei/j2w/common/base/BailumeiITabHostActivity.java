/*
 * Project view contract extending J2WIViewTabHostABActivity without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base;

import j2w.team.mvp.J2WIViewTabHostABActivity;

public interface BailumeiITabHostActivity extends J2WIViewTabHostABActivity {

}
