/*
 * Declares no members beyond the action-bar activity view contract it extends.
 */
package com.teldaria.bailumei.j2w.product;

import j2w.team.mvp.J2WIViewABActivity;

public interface IPackageActivity extends J2WIViewABActivity {

}
