/*
 * Adds no members to J2WIViewABActivity; it only names a view type.
 */
package com.teldaria.bailumei.j2w.userinfo;

import j2w.team.mvp.J2WIViewABActivity;

public interface IAddressActivity extends J2WIViewABActivity{

}
