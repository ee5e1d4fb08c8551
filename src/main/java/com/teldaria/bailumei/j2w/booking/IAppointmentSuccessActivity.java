/*
 * Empty view contract for AppointmentSuccessAcitivity, adding nothing to its parent interface.
 */
package com.teldaria.bailumei.j2w.booking;

import j2w.team.mvp.J2WIViewABActivity;

public interface IAppointmentSuccessActivity extends J2WIViewABActivity
{

}
