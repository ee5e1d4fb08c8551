/*
 * Redeclares the inherited readData(Bundle) method and adds no members of its own.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import android.os.Bundle;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IUserinfoPresenter extends BailumeiIPresenter {

	@Override
	public void readData(Bundle data);
}
