/*
 * Adds no members; MyFavoriteActivity implements it as its view type.
 */
package com.teldaria.bailumei.j2w.userinfo;

import j2w.team.mvp.J2WIViewABActivity;

public interface IMyFavoriteActivity extends J2WIViewABActivity {
}
