/*
 * Presenter contract for the remark screen, which fills its list view.
 */
package com.teldaria.bailumei.j2w.booking.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IRemarkPresenter extends BailumeiIPresenter {

	public void initListView();
	
}
