/*
 * Marker view contract for the evaluation activity; it adds nothing to the action-bar activity
 * view.
 */
package com.teldaria.bailumei.j2w.order;

import j2w.team.mvp.J2WIViewABActivity;

public interface IEvaluationActivity extends J2WIViewABActivity {

}
