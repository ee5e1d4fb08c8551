/*
 * Contract for a work-sheet day presenter that exposes the arguments it was given.
 */
package com.teldaria.bailumei.j2w.beautician.presenter;

import android.os.Bundle;

import j2w.team.mvp.presenter.J2WIPresenter;

public interface IBeautyWorkSheetDetailPresenter extends J2WIPresenter {

	public Bundle getArgs();

}
