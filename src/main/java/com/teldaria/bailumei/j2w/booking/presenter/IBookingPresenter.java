/*
 * Presenter contract for the booking form, exposing a display-width measure of strings.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

/**
 * 下单, 填写个人信息
 */
public interface IBookingPresenter extends BailumeiIPresenter {
	public int getStringLength(String input);
}
