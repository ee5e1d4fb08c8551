/*
 * Empty view contract for AppointmentActivity, adding nothing to its parent interface.
 */
package com.teldaria.bailumei.j2w.booking;

import j2w.team.mvp.J2WIViewABActivity;

public interface IAppointmentActivity extends J2WIViewABActivity
{

}
