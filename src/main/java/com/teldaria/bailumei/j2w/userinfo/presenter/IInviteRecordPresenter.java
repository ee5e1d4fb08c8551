/*
 * Declares the invite-record list load; isLoad asks for the next page instead of a reload.
 */
package com.teldaria.bailumei.j2w.userinfo.presenter;

import com.teldaria.bailumei.j2w.common.presenter.BailumeiIPresenter;

public interface IInviteRecordPresenter extends BailumeiIPresenter {
	public void getInviteRecordList(boolean isLoad);
}
