/*
 * Marker view contract for the order detail activity; it adds nothing to the action-bar activity
 * view.
 */
package com.teldaria.bailumei.j2w.order;

import j2w.team.mvp.J2WIViewABActivity;

public interface IOrderDetailActivity extends J2WIViewABActivity {

}
