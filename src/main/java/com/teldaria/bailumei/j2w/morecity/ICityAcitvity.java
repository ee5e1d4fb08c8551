/*
 * Empty view contract for the city screen, adding nothing to the action-bar activity view
 * interface.
 */
package com.teldaria.bailumei.j2w.morecity;

import j2w.team.mvp.J2WIViewABActivity;

public interface ICityAcitvity extends J2WIViewABActivity {

}
