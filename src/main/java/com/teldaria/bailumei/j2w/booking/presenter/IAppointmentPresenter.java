/*
 * Adds no methods to BailumeiIPresenter; AppointmentPresenter implements it and does its work in
 * readData.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IAppointmentPresenter extends BailumeiIPresenter {

}
