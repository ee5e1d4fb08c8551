/*
 * Empty view contract extending the action-bar activity view interface, with no members of its
 * own.
 */
package com.teldaria.bailumei.j2w.booking;

import j2w.team.mvp.J2WIViewABActivity;

public interface IBookingActivity extends J2WIViewABActivity
{

}
