/*
 * Adds no members; FeedBackActivity implements it as its view type.
 */
package com.teldaria.bailumei.j2w.userinfo;

import j2w.team.mvp.J2WIViewABActivity;

public interface IFeedBackActivity extends J2WIViewABActivity{

}
