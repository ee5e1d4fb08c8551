/*
 * View contract for the web page activity, adding nothing to the action-bar view interface.
 */
package com.teldaria.bailumei.j2w.web;

import j2w.team.mvp.J2WIViewABActivity;

public interface IWebViewActivity extends J2WIViewABActivity {

}
