/*
 * Project view contract extending J2WIViewActivity without adding methods.
 */
package com.teldaria.bailumei.j2w.common.base;

import j2w.team.mvp.J2WIViewActivity;

public interface BailumeiIActivity extends J2WIViewActivity {

}
