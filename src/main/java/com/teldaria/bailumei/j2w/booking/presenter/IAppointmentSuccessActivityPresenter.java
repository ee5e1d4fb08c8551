/*
 * Marker presenter contract for the appointment success activity; it adds no methods.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IAppointmentSuccessActivityPresenter extends BailumeiIPresenter {

}
